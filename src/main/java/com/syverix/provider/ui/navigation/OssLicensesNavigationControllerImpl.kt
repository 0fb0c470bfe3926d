/*
 * Closes the open-source licenses screen by navigating the host activity's NavController along the
 * graph's close action.
 */
package com.syverix.provider.ui.navigation

import android.app.Activity
import androidx.navigation.NavController
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.osslicenses.navigation.OssLicensesNavigationController
import com.syverix.provider.NavGraphDirections

@ExcludeFromJacocoGeneratedReport
class OssLicensesNavigationControllerImpl(
    private val activity: Activity,
) : OssLicensesNavigationController {

    /**
     * The lookup happens on the first call to closeScreen, after the activity has set up its
     * navigation host.
     */
    private val navController: NavController by lazy {
        activity.findNavController()
    }

    override fun closeScreen() {
        navController.navigate(NavGraphDirections.actionToClose())
    }
}
