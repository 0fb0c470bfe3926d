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
