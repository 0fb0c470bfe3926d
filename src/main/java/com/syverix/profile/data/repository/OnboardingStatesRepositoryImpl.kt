/*
 * Loads the sign-up states from ProfileApi and maps a successful body to domain State objects with
 * StateMapper; mapOrThrow turns a failed response into a thrown error.
 */
package com.syverix.profile.data.repository

import com.syverix.coredata.mapOrThrow
import com.syverix.coredata.model.common.mapper.StateMapper
import com.syverix.coredomain.model.common.State
import com.syverix.profile.data.api.ProfileApi
import com.syverix.profile.domain.repository.OnboardingStatesRepository

internal class OnboardingStatesRepositoryImpl(
    private val profileApi: ProfileApi,
    private val stateMapper: StateMapper,
) : OnboardingStatesRepository {

    override suspend fun getStates(): List<State> =
        profileApi.getOnboardingStates().mapOrThrow(stateMapper::toStates)
}
