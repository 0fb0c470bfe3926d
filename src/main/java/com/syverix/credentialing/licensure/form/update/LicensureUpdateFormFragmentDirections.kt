/*
 * Builds the navigation action from the update form to the licensure info destination, with no
 * arguments.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class LicensureUpdateFormFragmentDirections {
    companion object {
        fun actionOpenLicensureInfo(): NavDirections = ActionOnlyNavDirections(R.id.openLicensureInfo)
    }
}
