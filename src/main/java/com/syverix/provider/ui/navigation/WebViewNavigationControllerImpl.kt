package com.syverix.provider.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.R

class WebViewNavigationControllerImpl(private val activity: Activity) : WebViewNavigationController {

    override fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openWebView(endpoint: String, title: String?, allowedHosts: List<String>) {
        activity.findNavController().navigate(
            R.id.shared_web_view_root,
            bundleOf("url" to endpoint, "title" to title)
        )
    }
}
