package com.syverix.navigation.experience

import androidx.navigation.NavOptions

/** Opens the sign-in screen. */
interface SignInNavigationController {
    fun navigateToSignIn(navOptions: NavOptions? = null)
}
