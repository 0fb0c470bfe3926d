package com.syverix.identity

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

/**
 * Navigates only if the current destination declares this action; otherwise the call does nothing,
 * so a repeated tap or a stale destination never throws.
 */
@ExcludeFromJacocoGeneratedReport
fun NavController.navigateSafely(
	directions: NavDirections,
	navOptions: NavOptions? = null,
) {
	if (currentDestination?.getAction(directions.actionId) != null) {
		navigate(directions, navOptions)
	}
}

/**
 * Opens the identity check (the result comes back as the fragment result `VERIFY_IDENTITY_KEY`
 * carrying [route] under `ROUTE_KEY`) and closes the screen on top.
 */
interface IdentityNavigationController {
	fun navigateToVerifyIdentity(route: String)

	fun onBackPressed()
}
