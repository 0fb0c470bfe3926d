/*
 * Hosts the alerts tab: renders AlertsScreen from AlertsViewModel's state and turns the screen's
 * callbacks into a tab switch, navigation to the credentials list, error toasts and events pushed
 * back to the ViewModel. Tapped alert links arrive separately through the openAlert one-shot
 * event, observed once the view exists, and open in a web view. Activity-level services come from
 * a Hilt entry point.
 */
package com.syverix.alerts.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.alerts.R
import com.syverix.alerts.ui.compose.AlertsScreen
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.credentialing.list.CredentialsListFragmentArgs
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.fragment.ComponentFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

/** The alerts tab's root screen. */
class AlertsFragment : ComponentFragment() {

    /**
     * Read through EntryPointAccessors from the activity's component, so these bindings need no
     * injection into the fragment itself.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val tabRootNavigation: TabRootNavigation
        val webViewNavigationController: WebViewNavigationController
        val toastBroadcastSource: ToastBroadcastSource
    }

    /**
     * Lazy because requireActivity() throws before the fragment is attached; it is first read
     * inside callbacks that run once the view exists.
     */
    private val dependencies by lazy { EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java) }

    /**
     * Kept in this fragment's ViewModelStore but created by the activity's default factory.
     */
    private val alertsViewModel: AlertsViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    @Composable
    override fun CreateContent() {
        val state by collectState(alertsViewModel.state)
        // handleLoadMoreError pushes OnLoadMoreErrorShown after the toast, so showLoadMoreError
        // clears and the same failure is not toasted again.
        AlertsScreen(
            alertsViewState = state,
            push = alertsViewModel::push,
            navigateToExplore = { dependencies.tabRootNavigation.selectTab(AppBottomTab.EXPLORE) },
            // An onboarding account finishes its credentials from the first section, Professional Info.
            navigateToCredentials = {
                findNavController().navigate(
                    R.id.action_credentials_list_screen,
                    CredentialsListFragmentArgs(CredentialsSectionType.PROFESSIONAL_INFO).toBundle()
                )
            },
            handleLoadMoreError = {
                dependencies.toastBroadcastSource.showError(R.string.alerts_load_more_error, view)
                alertsViewModel.push(AlertsViewModel.Event.OnLoadMoreErrorShown)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(alertsViewModel.openAlert) { link -> dependencies.webViewNavigationController.openUrl(link) }
    }
}
