/*
 * Fetches the EMRs available to the user by handing the credentials cache a block that loads them
 * from the repository, and returns the cache call's result.
 */
package com.syverix.credentialing.domain.usecase.skill.emr

import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.repository.UserEmrRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

/**
 * Use case to get available EMRs for the user.
 */
class GetAvailableEmrsUseCase(
    private val cache: CredentialsCache,
    private val userEmrRepository: UserEmrRepository
) {
    suspend fun getAvailableEmrs(): List<Emr> {
        return cache.getOrSetAvailableEmrs {
            userEmrRepository.getAvailableEmrs()
        }
    }
}
