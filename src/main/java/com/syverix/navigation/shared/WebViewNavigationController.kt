package com.syverix.navigation.shared

/** Opens a page in the app's web view (graph `shared_web_view_root`) or in the device browser. */
interface WebViewNavigationController {

    /**
     * The helpers below never set autoDismissible or autoRefreshLinks, so those keep their
     * defaults there.
     */
    fun openWebView(
        url: String,
        title: String? = null,
        forceDownload: Boolean = false,
        autoDismissible: Boolean = false,
        autoRefreshLinks: List<String>? = null,
    )

    /** A document link is downloaded instead of shown; [hideToolbar] opens the page without a title bar. */
    fun openUrl(url: String, title: String? = null, hideToolbar: Boolean = false, isDocument: Boolean = false) =
        openWebView(url, title.takeUnless { hideToolbar }, forceDownload = isDocument)

    /**
     * isDownload becomes isDocument, which forces a download.
     */
    fun open(url: String, title: String? = null, isDownload: Boolean = false) =
        openUrl(url = url, title = title, isDocument = isDownload)

    fun openLink(link: String) = openUrl(link)

    fun openInExternalBrowser(url: String)
}
