/*
 * Builds the navigation action that leads from the add form to the licensure info destination,
 * carrying no arguments.
 */
package com.syverix.credentialing.licensure.form.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.syverix.credentialing.R

class LicensureAddFormFragmentDirections {
    companion object {
        fun actionOpenLicensureInfo(): NavDirections = ActionOnlyNavDirections(R.id.openLicensureInfo)
    }
}
