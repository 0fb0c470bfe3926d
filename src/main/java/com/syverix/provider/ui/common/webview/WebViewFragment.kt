/*
 * Shows a URL through the base web view fragment. Its settings come from navigation arguments and
 * its request headers from the injected auth provider, and the load starts once the view exists.
 */
package com.syverix.provider.ui.common.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.syverix.networking.auth.user.UserAuthProvider
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.ui.common.AppStateViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    @Inject
    lateinit var userAuthProvider: UserAuthProvider

    val appStateVM: AppStateViewModel by activityViewModels()
    val args: WebViewFragmentArgs by navArgs()

    override val autoDismissible: Boolean
        get() = args.autoDismissible
    override val autoRefreshLinks: List<String>
        get() = args.autoRefreshLinks?.toList().orEmpty()
    override val forceDownload: Boolean
        get() = args.forceDownload
    /**
     * Calls authHeaders() on every access instead of storing the headers once.
     */
    override val headers: Map<String, String>
        get() = userAuthProvider.authHeaders()
    override val title: String?
        get() = args.title
    override val url: String
        get() = args.url

    override fun Uri.isRouteableUri(): Boolean {
        // A link is routeable only when its host exactly equals the production domain or the
        // domain of the environment currently chosen in the activity-scoped state. Subdomains do
        // not match, and when both domains are the same the set holds one entry.
        val shiftKeyDomains = setOf(
            ServerEnvironment.PROD.domain,
            appStateVM.currentServerEnvironment().domain,
        )

        return shiftKeyDomains.contains(host)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadUrl()
    }
}
