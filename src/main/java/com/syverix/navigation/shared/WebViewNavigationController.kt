package com.syverix.navigation.shared

/** Opens links: in the app's web view screen, or in the phone's browser. */
interface WebViewNavigationController {
    fun openUrl(url: String, title: String? = null, hideToolbar: Boolean = false, isDocument: Boolean = false)

    fun open(url: String, title: String? = null, isDownload: Boolean = false) =
        openUrl(url = url, title = title, isDocument = isDownload)

    fun openWebView(endpoint: String, title: String? = null, allowedHosts: List<String> = emptyList())

    fun openInExternalBrowser(url: String)

    fun openLink(link: String) = openUrl(link)
}
