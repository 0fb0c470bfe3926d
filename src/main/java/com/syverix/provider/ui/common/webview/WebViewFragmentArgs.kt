/*
 * Navigation arguments for the web view screen, rebuilt from a Bundle by key name.
 */
package com.syverix.provider.ui.common.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String,
    val title: String?,
    val forceDownload: Boolean,
    val autoDismissible: Boolean,
    val autoRefreshLinks: Array<String>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Set before any read so the Bundle unpacks its contents with this class's loader.
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            // The url key must exist and hold a non-null string. A missing key and a null value
            // each throw IllegalArgumentException with its own message.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            // When absent, title and autoRefreshLinks fall back to null and the two flags to
            // false. For example, a bundle holding only url yields (url, null, false, false,
            // null).
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            val forceDownload = if (bundle.containsKey("forceDownload")) bundle.getBoolean("forceDownload") else false
            val autoDismissible = if (bundle.containsKey("autoDismissible")) bundle.getBoolean("autoDismissible") else false
            val autoRefreshLinks = if (bundle.containsKey("autoRefreshLinks")) bundle.getStringArray("autoRefreshLinks") else null
            return WebViewFragmentArgs(url, title, forceDownload, autoDismissible, autoRefreshLinks)
        }
    }
}
