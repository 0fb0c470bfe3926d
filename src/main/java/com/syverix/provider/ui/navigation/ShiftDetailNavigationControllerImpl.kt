package com.syverix.provider.ui.navigation

import android.app.Activity
import android.net.Uri
import com.syverix.navigation.experience.ShiftDetailNavigationController
import com.syverix.navigation.navcontroller.findNavController
import timber.log.Timber

/**
 * Opens a shift through its deep link (`syverix://shift/{id}`); while no screen of the graph
 * declares that link (the shift detail screen is not in the app yet) the request is logged.
 */
class ShiftDetailNavigationControllerImpl(private val activity: Activity) : ShiftDetailNavigationController {
    override fun navigateToShiftDetail(shiftId: String) {
        val navController = activity.findNavController()
        // Encoded so an id with slashes or spaces stays one path segment.
        val link = Uri.parse("syverix://shift/" + Uri.encode(shiftId))
        // Checked first because navigate(Uri) throws IllegalArgumentException for a link the graph
        // does not declare.
        if (navController.graph.hasDeepLink(link)) navController.navigate(link)
        else Timber.w("No screen shows shift %s", shiftId)
    }
}
