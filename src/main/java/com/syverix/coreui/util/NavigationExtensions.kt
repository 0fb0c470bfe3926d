package com.syverix.coreui.util

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the current destination declares the action, so a second tap that arrives
 * after the first navigation has already left the screen is ignored instead of crashing.
 */
fun NavController.safeNavigate(navDirections: NavDirections, navOptions: NavOptions? = null) {
    // Falls back to graph-level actions, which any destination can take, when the current
    // destination lacks it.
    val action = currentDestination?.getAction(navDirections.actionId) ?: graph.getAction(navDirections.actionId)
    if (action != null) navigate(navDirections, navOptions)
}

/**
 * Same behavior as safeNavigate under another name.
 */
fun NavController.navigateSafely(navDirections: NavDirections, navOptions: NavOptions? = null) =
    safeNavigate(navDirections, navOptions)

/**
 * Goes to NavController.navigate(Uri, NavOptions?), which throws when no deep link matches.
 */
fun NavController.navigateToUri(uri: String, navOptions: NavOptions? = null) =
    navigate(Uri.parse(uri), navOptions)

/** Navigates with the app's slide animations. */
fun NavController.navigate(navDirections: NavDirections) =
    navigate(navDirections, com.syverix.coreui.navigation.createSlideNavOptions())
