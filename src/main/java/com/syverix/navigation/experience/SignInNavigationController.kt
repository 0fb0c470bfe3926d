package com.syverix.navigation.experience

import androidx.navigation.NavOptions

/** Moves between the sign-up / sign-in steps of the app's start. */
interface SignInNavigationController {
    /** Leaves a finished sign-up for the signed-in app. */
    fun navigate(navOptions: NavOptions)

    fun navigateToSignIn(navOptions: NavOptions? = null)

    fun navigateToLogin(navOptions: NavOptions)
}
