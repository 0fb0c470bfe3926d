package com.syverix.coredomain.usecase.userstates

import com.syverix.coredomain.model.common.State

/**
 * A suspend function, so it can only be called from a coroutine or another suspend function.
 */
interface RefreshUserStatesUseCase {
    /**
     * Reloads the states the user holds credentials in and returns them.
     */
    suspend fun refreshUserStates(): List<State>
}
