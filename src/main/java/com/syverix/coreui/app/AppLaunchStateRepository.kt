package com.syverix.coreui.app

import com.syverix.coreui.common.LaunchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The app-wide launch state: the launch sequence writes it, screens read or observe it. */
class AppLaunchStateRepository {
    /**
     * Reads see LoadingAccount until the launch sequence writes another state.
     */
    private val state = MutableStateFlow<LaunchState>(LaunchState.LoadingAccount)

    val launchState: LaunchState
        get() = state.value

    fun currentLaunchState(): LaunchState = state.value

    fun launchState(): StateFlow<LaunchState> = state.asStateFlow()

    fun updateLaunchState(launchState: LaunchState) {
        // StateFlow skips a value equal to the current one, so observers are notified only when
        // the state changes.
        state.value = launchState
    }
}
