/*
 * Reads the user's current specialty through the cache, passing a repository fetch lambda that the
 * cache may invoke.
 */
package com.syverix.credentialing.domain.usecase.specialty

import com.syverix.coredomain.model.common.Specialty
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class GetUserSpecialtyUseCase(
    private val cache: CredentialsCache,
    private val userSpecialtyRepository: UserSpecialtyRepository,
) {
    /**
     * The result is nullable, so callers must handle the case where no specialty is set.
     */
    suspend fun getUserSpecialty(): Specialty? =
        cache.getOrSetUserSpecialty { userSpecialtyRepository.getSpecialty() }
}
