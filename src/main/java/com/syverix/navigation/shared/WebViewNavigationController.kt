package com.syverix.navigation.shared

/** Opens web pages (terms, privacy policy, help articles) for the user. */
interface WebViewNavigationController {
    /** Opens [url] outside the app, in the browser. */
    fun openUrl(url: String)

    /** Opens [endpoint] in the app's web view screen. */
    fun openWebView(endpoint: String, title: String? = null, allowedHosts: List<String> = emptyList())
}
