package com.syverix.navigation.shared

/** Opens the support channel (help) from any screen. */
interface ServiceMessengerNavigationController {
    fun openHelp()

    /**
     * Every alias below, navigateBack included, opens help.
     */
    fun navigate() = openHelp()

    fun navigateToServiceMessenger() = openHelp()

    fun navigateBack() = openHelp()
}
