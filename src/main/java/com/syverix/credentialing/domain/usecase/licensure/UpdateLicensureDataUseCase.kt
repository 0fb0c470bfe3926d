/*
 * Updates one licensure through the repository, then reloads the whole licensure list and hands
 * that list to the licensure cache, refreshing credential sections on the way.
 */
package com.syverix.credentialing.domain.usecase.licensure

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.model.licensure.UpdateLicensureData
import com.syverix.credentialing.domain.repository.UserLicensuresRepository

class UpdateLicensureDataUseCase(
    private val licensureCache: LicensuresCache,
    private val repository: UserLicensuresRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
) {
    suspend fun updateLicensureData(data: UpdateLicensureData) {
        licensureCache.setLicensures {
            repository.updateLicensure(data)
            // The refresh runs inside also, so the lambda still returns the reloaded list to
            // setLicensures.
            repository.getLicensures().also {
                refreshCredentialsSectionsUseCase.refreshCredentialsSections()
            }
        }
    }
}
