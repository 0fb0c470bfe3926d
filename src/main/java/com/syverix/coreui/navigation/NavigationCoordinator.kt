package com.syverix.coreui.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.syverix.navigation.R
import javax.inject.Inject

/** Navigates the activity's main navigation host on behalf of screens that don't own it. */
class NavigationCoordinator @Inject constructor(
    private val activity: FragmentActivity,
) {
    /**
     * Looked up on each call; the cast throws if nav_host_fragment is missing or is not a
     * NavHostFragment.
     */
    private val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController

    fun navigateBack() {
        navController.popBackStack()
    }
}
