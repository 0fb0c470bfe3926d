/*
 * Hosts the licensure sign-up screen in Compose, driven by the view model's state. User input goes
 * to the view model through push. Close, link and help taps go through the injected navigation
 * controllers. When the view model signals the next step, this fragment pops itself off the back
 * stack.
 */
package com.syverix.profile.registration.licensure

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpLicensureFragment : Hilt_SignUpLicensureFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var serviceMessengerNavigation: ServiceMessengerNavigationController

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController
    private val viewModel: SignUpLicensureViewModel by viewModels()

    override fun trackScreenView() {
        // Screen tracking goes to the view model as an event and is not logged here.
        viewModel.push(SignUpLicensureContract.Event.OnTrackScreen)
    }

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        SignUpLicensureScreen(
            state = state,
            push = viewModel::push,
            onCloseClick = { findNavController().navigateUp() },
            onLinkClick = { webViewNavigation.openUrl(it) },
            onHelpClick = {
                analyticsManager.track(AnalyticsEvent.Credentialing.LicensureHelpTapped)
                serviceMessengerNavigation.openHelp()
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // navigateNext leads back through navigateUp, so the next screen is whatever sits beneath
        // this one on the back stack.
        observe(viewModel.navigateNext) {
            findNavController().navigateUp()
        }
    }
}
