/*
 * Checks whether the current or previous back stack entry's destination label equals a given
 * string; a missing entry or null label yields false.
 */
package com.syverix.uiToolkit.extensions

import androidx.navigation.NavController

fun NavController.hasCurrentLabel(expectedLabel: String): Boolean {
    return currentBackStackEntry?.destination?.label == expectedLabel
}

fun NavController.hasPreviousLabel(expectedLabel: String): Boolean {
    return previousBackStackEntry?.destination?.label == expectedLabel
}
