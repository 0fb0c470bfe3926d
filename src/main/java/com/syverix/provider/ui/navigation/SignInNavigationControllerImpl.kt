package com.syverix.provider.ui.navigation

import android.app.Activity
import androidx.navigation.NavOptions
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R

class SignInNavigationControllerImpl(private val activity: Activity) : SignInNavigationController {
    override fun navigateToSignIn(navOptions: NavOptions?) {
        activity.findNavController().navigate(R.id.signInScreen, null, navOptions)
    }
}
