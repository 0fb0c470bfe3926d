package com.syverix.navigation.app

/** Screens any feature can open. */
interface GlobalNavigation {
    /** Shows an information text ([content], HTML) under [title]. */
    fun navigateToInfo(title: String, content: String)
}
