package com.syverix.provider.ui.navigation

import android.app.Activity
import android.net.Uri
import androidx.navigation.navOptions
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.AppBottomTabNavElementsResolver
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.provider.R

/**
 * Shows a tab's root screen in the main Activity's NavHost: the back stack is cleared to the tab
 * root, and the tab's state is kept for when it is selected again.
 */
class TabRootNavigationImpl(
    private val activity: Activity,
    private val navElementsResolver: AppBottomTabNavElementsResolver
) : TabRootNavigation {

    override fun selectTab(tab: AppBottomTab) {
        val navController = activity.findNavController()
        val destinationId = navElementsResolver.resolve(tab).destinationId
        // Already on the tab root: the back stack stays untouched.
        if (navController.currentDestination?.id == destinationId) return
        navController.navigate(destinationId, null, navOptions {
            // Pops to the graph root but keeps it; saveState keeps the left tab's stack and
            // restoreState brings back the target's, and launchSingleTop avoids a duplicate root.
            popUpTo(R.id.nav_graph) {
                inclusive = false
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        })
    }

    /** A link such as `syverix://earnings?…` or `https://…/earnings/…` leads into the tab of its first name. */
    override fun deepLinkFor(tab: AppBottomTab): Uri? {
        // Without intent data there is no deep link for any tab.
        val link = activity.intent?.data ?: return null
        val first = (if (link.scheme == "http" || link.scheme == "https") link.pathSegments.firstOrNull() else link.host)
        return link.takeIf { first.equals(tab.name, ignoreCase = true) }
    }
}
