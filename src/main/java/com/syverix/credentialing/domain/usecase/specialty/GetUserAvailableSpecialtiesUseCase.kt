/*
 * Returns the list of available specialties by giving the cache a suspend lambda that fetches them
 * from the repository; the cache decides whether that fetch runs.
 */
package com.syverix.credentialing.domain.usecase.specialty

import com.syverix.coredomain.model.common.Specialty
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache

class GetUserAvailableSpecialtiesUseCase(
    private val cache: CredentialsCache,
    private val userSpecialtyRepository: UserSpecialtyRepository,
) {
    suspend fun getAvailableSpecialties(): List<Specialty> = cache.getOrSetAvailableSpecialties {
        userSpecialtyRepository.getSpecialties()
    }
}
