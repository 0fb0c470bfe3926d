package com.syverix.profile.domain.usecase.homebase

import com.syverix.coredomain.usecase.userstates.RefreshUserStatesUseCase
import com.syverix.profile.domain.repository.ProfileRepository

class UpdateHomeBaseUseCase(
    private val profileRepository: ProfileRepository,
    private val refreshUserStatesUseCase: RefreshUserStatesUseCase,
) {
    /**
     * Saves [zipCode] as the home base; with [refreshUserStates] the user's states are reloaded
     * afterwards, since the home base's state joins them. Nothing is reloaded when saving throws.
     */
    suspend fun execute(zipCode: String, refreshUserStates: Boolean) {
        profileRepository.saveHomeBase(zipCode)
        // If this refresh throws, the home base stays saved and the caller still gets the
        // exception.
        if (refreshUserStates) refreshUserStatesUseCase.refreshUserStates()
    }
}
