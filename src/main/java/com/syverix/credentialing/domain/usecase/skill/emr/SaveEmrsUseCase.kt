/*
 * Sends the chosen EMR IDs and the nullable otherEmr value to the repository inside a block given
 * to the credentials cache, and returns the EMR list that the cache call yields.
 */
package com.syverix.credentialing.domain.usecase.skill.emr

import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.repository.UserEmrRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

/**
 * Use case to save the EMRs of a user.
 */
class SaveEmrsUseCase(
    private val cache: CredentialsCache,
    private val userEmrRepository: UserEmrRepository
) {
    suspend fun saveEmrs(
        emrsIds: List<Long>,
        otherEmr: String?
    ): List<Emr> {
        return cache.setUserEmrs {
            userEmrRepository.updateUserEmrs(emrsIds, otherEmr)
        }
    }
}
