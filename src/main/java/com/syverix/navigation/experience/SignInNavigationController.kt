package com.syverix.navigation.experience

import androidx.navigation.NavOptions

/** Moves between the sign-up / sign-in steps of the app's start. */
interface SignInNavigationController {
    /** Leaves a finished sign-up for the signed-in app. */
    fun navigate(navOptions: NavOptions)

    /**
     * navOptions may be left null here, whereas navigateToLogin requires them.
     */
    fun navigateToSignIn(navOptions: NavOptions? = null)

    fun navigateToLogin(navOptions: NavOptions)

    /** Opens the onboarding step after the home base (the professional info). */
    fun navigateToNextStep(navOptions: NavOptions? = null)

    /** Leaves onboarding for the Explore tab. */
    fun navigateToExplore()
}
