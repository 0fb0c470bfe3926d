/*
 * Hosts the onboarding web page through a Hilt-generated base class, which receives the title,
 * start URL, redirect URL, auth headers and an extra host from the overrides here. When the view
 * is created, the fragment asks its view model to initialise and then follows the view model's
 * state: it shows a spinner while data loads, reloads the web view for an onboarding account, and
 * otherwise navigates back, with an error toast if loading failed. A broadcast reset event also
 * reloads the web view.
 */
package com.syverix.provider.ui.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.syverix.coreui.event.UiEvent
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coreui.navigation.NavigationCoordinator
import com.syverix.networking.auth.user.UserAuthProvider
import com.syverix.provider.ui.common.AppStateViewModel
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.theme.AppTheme as Theme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebOnboardingFragment : Hilt_WebOnboardingFragment() {

    private val webOnboardingVM: WebOnboardingViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity and outlives this
     * fragment.
     */
    private val appStateVM: AppStateViewModel by activityViewModels()

    @Inject lateinit var navigationCoordinator: NavigationCoordinator
    @Inject lateinit var userAuthProvider: UserAuthProvider
    @Inject lateinit var localEventBroadcastSource: LocalEventBroadcastSource

    override val title: String get() {
        return getString(com.syverix.provider.R.string.onboarding)
    }

    override val url: String get() {
        return webOnboardingVM.onboardingUrl
    }

    override val redirectUrl: String get() {
        return webOnboardingVM.redirectUrl
    }

    /**
     * Only links whose host equals the host of the view model's base URL count as routeable; no scheme or port
     * is compared.
     */
    override fun Uri.isRouteableUri(): Boolean {
        return host == Uri.parse(webOnboardingVM.baseUrl).host
    }

    override val headers: Map<String, String> get() {
        // Read on every access, so each use gets the provider's current auth headers rather than a
        // cached copy.
        return userAuthProvider.authHeaders()
    }

    override val additionalHosts: List<String> get() {
        return listOf("docs.google.com")
    }

    override val onWebViewCloseClick: () -> Unit
        get() = { closeFragment() }

    private fun displayLoading() {
        (view as ComposeView).setContent {
            Theme {
                BottomSheetFullScreenDialogScaffold(
                    onClose = onWebViewCloseClick,
                    title = title,
                    content = {
                        CircularProgressIndicator()
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the web view whenever a reset of the onboarding is broadcast
        lifecycleScope.launch {
            launch {
                localEventBroadcastSource.events()
                    .filter { it in listOf(UiEvent.ResetWebOnboarding) }
                    .collectLatest {
                        when(it) {
                            UiEvent.ResetWebOnboarding -> {
                                reloadWebView()
                            }
                            else -> { /* no-op */ }
                        }
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, including when the view is rebuilt after coming back from
        // the back stack.
        webOnboardingVM.push(WebOnboardingContract.Event.OnInit)

        collectFlow(webOnboardingVM.state) { result ->
            when {
                result.loadingData -> displayLoading()
                result.loadingFailed.not() && result.isOnboardingAccount -> reloadWebView()
                result.loadingFailed.not() -> closeFragment()
                else -> {
                    toastBroadcastSource.showError(com.syverix.provider.R.string.unexpected_error)
                    closeFragment()
                }
            }
        }
    }

    private fun closeFragment() {
        navigationCoordinator.navigateBack()
    }

    /** Closed, the launch sequence goes on from where it waited for the onboarding. */
    override fun onDestroyView() {
        // Notifies the shared view model before the base class tears down the view.
        appStateVM.onViewDestroyed()
        super.onDestroyView()
    }
}
