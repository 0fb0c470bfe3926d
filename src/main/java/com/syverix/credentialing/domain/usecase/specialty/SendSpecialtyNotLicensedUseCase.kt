/*
 * Reports a specialty the user is not licensed in, either by the specialty's id or by a free-text
 * description, writing straight to the repository without going through the cache.
 */
package com.syverix.credentialing.domain.usecase.specialty

import com.syverix.coredomain.model.common.Specialty
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository

class SendSpecialtyNotLicensedUseCase(
    private val userSpecialtyRepository: UserSpecialtyRepository,
) {
    suspend fun sendNotLicensed(date: String, specialty: Specialty) {
        // The repository expects the id as an Int, so it is converted here.
        userSpecialtyRepository.updateSpecialtyDate(date, specialty.id.toInt())
    }

    suspend fun sendNotLicensedWithDescription(date: String, description: String) {
        userSpecialtyRepository.addSpecialtyDetails(date, description)
    }
}
