/*
 * Saves a date of birth and SSN string through the profile repository, then has the credentials
 * use case refresh its sections.
 */
package com.syverix.profile.domain.usecase.licensure

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.profile.domain.repository.ProfileRepository

import java.time.LocalDate

class SetLicensureRegistrationDataUseCase(
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
    private val profileRepository: ProfileRepository
) {

    suspend operator fun invoke(dob: LocalDate, ssn: String) {
        profileRepository.updateLicensureData(dob, ssn)

        // Runs only after the update call returns, so an exception from the update skips the
        // refresh.
        refreshCredentialsSectionsUseCase.refreshCredentialsSections()
    }
}
