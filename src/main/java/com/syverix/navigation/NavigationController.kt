package com.syverix.navigation

/** Base of the navigation controllers a feature declares and the app implements. */
interface NavigationController
