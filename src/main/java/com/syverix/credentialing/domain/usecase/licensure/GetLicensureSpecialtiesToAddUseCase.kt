/*
 * Builds the specialty choices for adding a licensure by checking the user's assigned specialty
 * first and using the available-specialty list only as a fallback.
 */
package com.syverix.credentialing.domain.usecase.licensure

import com.syverix.coredomain.model.common.Specialty
import com.syverix.credentialing.domain.usecase.specialty.GetUserAvailableSpecialtiesUseCase
import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase

class GetLicensureSpecialtiesToAddUseCase(
    private val getUserSpecialtyUseCase: GetUserSpecialtyUseCase,
    private val getUserAvailableSpecialtiesUseCase: GetUserAvailableSpecialtiesUseCase
) {
    /**
     * When getUserSpecialty returns non-null, the result has exactly one element and the
     * available-specialties lookup is never called.
     */
    suspend fun execute(): List<Specialty> {
        // The user's own specialty if assigned, otherwise all available specialties
        return getUserSpecialtyUseCase.getUserSpecialty()
            ?.let { listOf(it) }
            ?: getUserAvailableSpecialtiesUseCase.getAvailableSpecialties()
    }
}
