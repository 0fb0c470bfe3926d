/*
 * Hosts the sign-up screen. It draws Compose UI from the view model's state and sends UI events
 * back to the view model. It also turns the view model's one-off event flows into calls on the
 * injected navigation controllers. Those flows are subscribed in onViewCreated, after the
 * superclass call, and screen views and dismissal are reported to the analytics manager.
 */
package com.syverix.profile.registration.signup

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.shared.ServiceMessengerNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.profile.R
import com.syverix.uiToolkit.buildNavOptions
import com.syverix.uiToolkit.buildNavOptions as popUpToNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * viewModels scopes the view model to this fragment, so its state outlives configuration
     * changes.
     */
    private val viewModel by viewModels<SignUpViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var serviceMessengerNavigationController: ServiceMessengerNavigationController

    @Inject
    lateinit var signInNavigation: SignInNavigationController

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    override fun onScreenViewed() {
        analyticsManager.track(AnalyticsEvent.SignUp.SignUpScreenViewed)
    }

    @Composable
    override fun CreateContent() {
        val state by collectState(viewModel.state)
        // The trailing lambda is the dismiss callback; it logs dismissal before navigating up.
        SignUpScreen(
            state,
            viewModel::onEvent
        ) {
            analyticsManager.track(AnalyticsEvent.SignUp.SignUpScreenDismissed)
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leaving sign-up removes the welcome screen from the back stack as well
        collectFlow(viewModel.navigateToSignInEvent) {
            signInNavigation.navigateToSignIn(popUpToNavOptions(R.id.welcome_screen, true))
        }

        collectFlow(viewModel.openServiceMessengerEvent) {
            serviceMessengerNavigationController.openHelp()
        }

        collectFlow(viewModel.openWebViewEvent) {
            // The value emitted by openWebViewEvent is passed on unchanged.
            webViewNavigation.openWebView(it)
        }

        collectFlow(viewModel.navigateToLoginEvent) {
            // buildNavOptions is the same function imported as popUpToNavOptions, but with no
            // arguments here, so login keeps the welcome screen on the back stack.
            signInNavigation.navigateToLogin(buildNavOptions())
        }
    }
}
