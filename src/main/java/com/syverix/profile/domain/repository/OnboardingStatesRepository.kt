package com.syverix.profile.domain.repository

import com.syverix.coredomain.model.common.State

/**
 * A choice list for sign-up, apart from the user's own states.
 */
interface OnboardingStatesRepository {
    /**
     * The states a user can pick while signing up.
     */
    suspend fun getStates(): List<State>
}
