package com.syverix.provider.ui.navigation

import android.app.Activity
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
        if (navController.currentDestination?.id == destinationId) return
        navController.navigate(destinationId, null, navOptions {
            popUpTo(R.id.nav_graph) {
                inclusive = false
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        })
    }
}
