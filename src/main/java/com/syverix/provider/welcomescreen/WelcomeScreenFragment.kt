package com.syverix.provider.welcomescreen

/**
 * Private top-level constant, so only code in this file can read it.
 */
private const val CLIENT_PACKAGE_NAME = "com.syverix.client"
