package com.syverix.provider.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syverix.navigation.R
import com.syverix.navigation.shared.WebViewNavigationController
import timber.log.Timber

/** Opens the web view screen (graph `shared_web_view_root`) from [fragment], or the phone's browser. */
class WebViewNavigationControllerImpl(private val fragment: Fragment) : WebViewNavigationController {

    override fun openUrl(url: String, title: String?, hideToolbar: Boolean, isDocument: Boolean) {
        fragment.findNavController().navigate(
            R.id.shared_web_view_root,
            bundleOf("url" to url, "title" to title.takeUnless { hideToolbar }, "forceDownload" to isDocument)
        )
    }

    override fun openWebView(endpoint: String, title: String?, allowedHosts: List<String>) {
        fragment.findNavController().navigate(
            R.id.shared_web_view_root,
            bundleOf("url" to endpoint, "title" to title, "autoRefreshLinks" to allowedHosts.toTypedArray().takeIf { it.isNotEmpty() })
        )
    }

    override fun openInExternalBrowser(url: String) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No browser for %s", url)
        }
    }
}
