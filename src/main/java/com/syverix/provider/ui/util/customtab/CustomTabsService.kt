package com.syverix.provider.ui.util.customtab

import android.content.Context

/**
 * Launches urls in Custom Tabs.
 */
interface CustomTabsService {

    /**
     * Launches the given url in a Custom Tab of a browser that supports them.
     * Returns `false` if no such browser is available or launching fails.
     */
    fun launchUrl(context: Context, url: String): Boolean
}
