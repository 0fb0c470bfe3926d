/*
 * Opens help outside the app: the support_url string is handed to WebViewNavigationController's
 * external browser call.
 */
package com.syverix.provider.ui.navigation

import androidx.fragment.app.Fragment
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.provider.R

/** Help opens the support site (string `support_url`) in the phone's browser. */
class ServiceMessengerNavigationControllerImpl(
    private val fragment: Fragment,
    private val webViewNavigation: WebViewNavigationController
) : ServiceMessengerNavigationController {

    override fun openHelp() {
        // Fragment.getString needs the fragment attached to a context; otherwise it throws
        // IllegalStateException.
        webViewNavigation.openInExternalBrowser(fragment.getString(R.string.support_url))
    }
}
