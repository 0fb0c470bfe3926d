/*
 * Extends the shared navigation controller with a single action that closes the licenses screen.
 */
package com.syverix.osslicenses.navigation

import com.syverix.navigation.NavigationController

interface OssLicensesNavigationController : NavigationController {
    fun closeScreen()
}
