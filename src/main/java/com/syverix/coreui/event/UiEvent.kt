package com.syverix.coreui.event

/** App-wide UI signals sent through the local event broadcast between screens. */
sealed class UiEvent {
    /**
     * A data object: equal only to itself, and it prints by name in logs.
     */
    data object HideSplashScreen : UiEvent()

    data object ResetWebOnboarding : UiEvent()

    data object CloseShiftStatus : UiEvent()
}
