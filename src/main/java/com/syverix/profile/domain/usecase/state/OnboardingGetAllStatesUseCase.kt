/*
 * Returns the list of states from the onboarding states repository unchanged to its caller.
 */
package com.syverix.profile.domain.usecase.state

import com.syverix.coredomain.model.common.State
import com.syverix.profile.domain.repository.OnboardingStatesRepository

class OnboardingGetAllStatesUseCase(private val onboardingStatesRepository: OnboardingStatesRepository) {

    suspend fun getAllStates(): List<State> {
        return onboardingStatesRepository.getStates()
    }
}
