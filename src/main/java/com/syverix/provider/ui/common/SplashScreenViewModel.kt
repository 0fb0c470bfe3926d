package com.syverix.provider.ui.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the splash screen up while the launch sequence decides the first screen. The main
 * Activity hides it when the first screen is shown or a screen asks for it
 * (UiEvent.HideSplashScreen).
 */
class SplashScreenViewModel : ViewModel() {
    /**
     * Starts true so the splash stays up from the first frame; nothing here ever sets it back to
     * true.
     */
    private val splashVisible = MutableStateFlow(true)

    val isSplashVisible: StateFlow<Boolean> = splashVisible.asStateFlow()

    /** Used as the system splash screen's keep-on-screen condition. */
    fun shouldKeepSplashScreen(): Boolean = splashVisible.value

    fun hideSplashScreen() {
        splashVisible.value = false
    }
}
