/*
 * Removes one EMR by its ID inside a block given to the credentials cache; the block yields the
 * EMR list from the repository's removeEmr, and the cache call's result goes back to the caller.
 */
package com.syverix.credentialing.domain.usecase.skill.emr

import com.syverix.credentialing.domain.model.skill.Emr
import com.syverix.credentialing.domain.repository.UserEmrRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

/**
 * Use case to remove the EMR of a user.
 */
class RemoveUserEmrUseCase(
    private val cache: CredentialsCache,
    private val userEmrRepository: UserEmrRepository
) {
    suspend fun removeUserEmr(emrId: Long): List<Emr> {
        return cache.setUserEmrs {
            userEmrRepository.removeEmr(emrId)
        }
    }
}
