/*
 * Reads and changes a user's EMR selections through EmrApi, unwrapping each network result with
 * getOrThrow and converting each returned DTO to a domain Emr with EmrMapper. Each of the four
 * methods returns the list carried in its response, so callers get a list back after saving or
 * removing without a separate fetch.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.getOrThrow
import com.syverix.credentialing.data.api.EmrApi
import com.syverix.credentialing.data.mapper.skill.EmrMapper
import com.syverix.credentialing.data.model.skill.SaveEmrsRequestDto
import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.repository.UserEmrRepository

internal class UserEmrRepositoryImpl(
    private val emrApi: EmrApi,
    private val emrMapper: EmrMapper
) : UserEmrRepository {
    /**
     * The chosen ids and the free-text otherEmr go out together in one request, and a failed
     * response throws from getOrThrow before any mapping runs.
     */
    override suspend fun updateUserEmrs(emrsIds: List<Long>, otherEmr: String?): List<Emr> =
        emrApi.saveEmrs(
            SaveEmrsRequestDto(emrsIds = emrsIds, otherEmr = otherEmr)
        ).getOrThrow()
            .emrs.map {
                emrMapper.map(it)
            }

    override suspend fun getAvailableEmrs(): List<Emr> =
        emrApi.getAvailableEmrs()
            .getOrThrow()
            .emrs.map {
                emrMapper.map(it)
            }

    override suspend fun getUserEmrs(): List<Emr> =
        emrApi.getUserEmrs()
            .getOrThrow()
            .emrs.map {
                emrMapper.map(it)
            }

    override suspend fun removeEmr(emrId: Long): List<Emr> =
        emrApi.removeEmr(emrId = emrId)
            .getOrThrow()
            .emrs.map {
                emrMapper.map(it)
            }
}
