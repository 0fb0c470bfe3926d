/*
 * Reports whether jurisdiction registration is done: a user specialty must exist and
 * GetUserStatesUseCase must return at least one state.
 */
package com.syverix.credentialing.domain.usecase.credentials

import com.syverix.credentialing.domain.usecase.specialty.GetUserSpecialtyUseCase
import com.syverix.credentialing.domain.usecase.userstates.GetUserStatesUseCase

class IsRegistrationJurisdictionFinishedUseCase(
    private val getUserSpecialtyUseCase: GetUserSpecialtyUseCase,
    private val getUserStatesUseCase: GetUserStatesUseCase
) {

    suspend fun isFinished(): Boolean {
        // Returning early here means the states are not fetched when there is no specialty.
        if (getUserSpecialtyUseCase.getUserSpecialty() == null) {
            return false
        }

        // An empty state list yields false even when a specialty is set.
        return getUserStatesUseCase.getStates().isNotEmpty()
    }
}
