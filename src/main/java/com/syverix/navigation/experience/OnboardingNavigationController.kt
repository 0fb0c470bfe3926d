/*
 * Declares the navigation calls onboarding screens use, from zip code entry to dismissal.
 */
package com.syverix.navigation.experience

import androidx.navigation.NavOptions

interface OnboardingNavigationController {
    fun navigateToZipCode(currentZip: String? = null)
    fun navigateToOaiStart(oaiStartedAt: String?)
    fun navigate(navOptions: NavOptions? = null): Boolean
    fun dismiss()
}
