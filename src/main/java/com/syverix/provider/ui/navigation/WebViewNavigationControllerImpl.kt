/*
 * Opens web content for the shared navigation contract: in the app by navigating the activity's
 * nav controller to the shared web-view destination with a slide-up transition, or outside it by
 * handing the URL to another app.
 */
package com.syverix.provider.ui.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.syverix.coreui.navigation.createSlideUpNavOptions
import com.syverix.navigation.navcontroller.findNavController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.R

class WebViewNavigationControllerImpl(private val activity: Activity) : WebViewNavigationController {

    override fun openWebView(
        url: String,
        title: String?,
        forceDownload: Boolean,
        autoDismissible: Boolean,
        autoRefreshLinks: List<String>?,
    ) {
        // The destination reads these values by the same keys; the link list goes in as a String
        // array, or null when none was given.
        activity.findNavController().navigate(
            R.id.shared_web_view_root,
            bundleOf(
                "url" to url,
                "title" to title,
                "forceDownload" to forceDownload,
                "autoDismissible" to autoDismissible,
                "autoRefreshLinks" to autoRefreshLinks?.toTypedArray(),
            ),
            createSlideUpNavOptions()
        )
    }

    override fun openInExternalBrowser(url: String) {
        // ACTION_VIEW with the parsed URI lets the system pick the app that handles it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
