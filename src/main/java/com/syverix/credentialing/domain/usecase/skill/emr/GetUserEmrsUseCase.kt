/*
 * Fetches the user's own EMRs by handing the credentials cache a block that loads them from the
 * repository, and returns whatever that cache call yields.
 */
package com.syverix.credentialing.domain.usecase.skill.emr

import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.repository.UserEmrRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

/**
 * Use case to get the EMRs of a user.
 */
class GetUserEmrsUseCase(
    private val cache: CredentialsCache,
    private val userEmrRepository: UserEmrRepository
) {
    suspend fun getUserEmrs(): List<Emr> {
        return cache.getOrSetUserEmrs {
            userEmrRepository.getUserEmrs()
        }
    }
}
