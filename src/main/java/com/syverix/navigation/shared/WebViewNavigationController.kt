package com.syverix.navigation.shared

/** Opens a page in the app's web view (graph `shared_web_view_root`) or in the device browser. */
interface WebViewNavigationController {

    fun openWebView(
        url: String,
        title: String? = null,
        forceDownload: Boolean = false,
        autoDismissible: Boolean = false,
        autoRefreshLinks: List<String>? = null,
    )

    /** A document link is downloaded instead of shown. */
    fun openUrl(url: String, title: String? = null, isDocument: Boolean = false) =
        openWebView(url, title, forceDownload = isDocument)

    fun openInExternalBrowser(url: String)
}
