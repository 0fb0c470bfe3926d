/*
 * Finds one licensure by id in the cached licensure list, throwing NoSuchElementException when no
 * entry matches.
 */
package com.syverix.credentialing.domain.usecase.licensure

import com.syverix.credentialing.domain.model.licensure.LicensureInfo

class GetLicensureByIdUseCase(
    private val getLicensuresUseCase: GetLicensuresUseCase
) {
    suspend fun execute(id: String): LicensureInfo {
        return getLicensuresUseCase().first { it.id == id }
    }
}
