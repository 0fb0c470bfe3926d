/*
 * Sends the sign-in entry points navigate, navigateToLogin and navigateToSignIn to signInScreen.
 * navigateToNextStep goes to jurisdictionFragment.
 */
package com.syverix.provider.ui.navigation

import android.app.Activity
import androidx.navigation.NavOptions
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.AppBottomTabNavElementsResolver
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R

/** A new account signs in on the sign-in screen (phone verification is not in the tree). */
class SignInNavigationControllerImpl(private val activity: Activity) : SignInNavigationController {

    /**
     * navigate and navigateToLogin always pass non-null options, while navigateToSignIn also
     * accepts null.
     */
    override fun navigate(navOptions: NavOptions) = navigateToSignIn(navOptions)

    override fun navigateToSignIn(navOptions: NavOptions?) {
        activity.findNavController().navigate(R.id.signInScreen, null, navOptions)
    }

    override fun navigateToLogin(navOptions: NavOptions) = navigateToSignIn(navOptions)

    override fun navigateToNextStep(navOptions: NavOptions?) {
        activity.findNavController().navigate(R.id.jurisdictionFragment, null, navOptions)
    }

    /**
     * A new TabRootNavigationImpl is built on each call. It does nothing when Explore's root is
     * already the current destination.
     */
    override fun navigateToExplore() =
        TabRootNavigationImpl(activity, AppBottomTabNavElementsResolver()).selectTab(AppBottomTab.EXPLORE)
}
