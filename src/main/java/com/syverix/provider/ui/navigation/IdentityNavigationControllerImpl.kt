/*
 * Moves through the identity flow on the Activity's NavController. The verify screen receives the
 * route under the argument key "route", and back pops one entry.
 */
package com.syverix.provider.ui.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import com.syverix.identity.IdentityNavigationController
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R

class IdentityNavigationControllerImpl(private val activity: Activity) : IdentityNavigationController {

    override fun navigateToVerifyIdentity(route: String) {
        activity.findNavController().navigate(R.id.verifyIdentityFragment, bundleOf("route" to route))
    }

    override fun onBackPressed() {
        // popBackStack's result is ignored, so with nothing to pop this does nothing.
        activity.findNavController().popBackStack()
    }
}
