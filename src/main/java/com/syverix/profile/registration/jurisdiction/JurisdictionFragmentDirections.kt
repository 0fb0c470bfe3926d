/*
 * Builds the navigation action from the jurisdiction step to the licensure sign-up screen, with no
 * arguments attached.
 */
package com.syverix.profile.registration.jurisdiction

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.profile.R

class JurisdictionFragmentDirections {
    companion object {
        fun openSignUpLicensureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.openSignUpLicensureFragment)
    }
}
