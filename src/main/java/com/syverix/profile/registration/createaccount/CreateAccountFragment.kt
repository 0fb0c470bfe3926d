/*
 * Hosts the create-account screen, rendering Compose UI from the view model's state and sending
 * user events to the view model's push. In onViewCreated, signals from the view model become side
 * effects: navigating to sign-in, opening a link in a web view, or showing an error toast.
 */
package com.syverix.profile.registration.createaccount

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.experimentation.domain.Experimentation
import com.syverix.navigation.experience.SignInNavigationController
import com.syverix.navigation.shared.WebViewNavigationController
import com.syverix.profile.R
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateAccountFragment : Hilt_CreateAccountFragment() {

    /**
     * Scoped to this fragment through viewModels, so one instance serves both the Compose content
     * and the observers.
     */
    private val viewModel by viewModels<CreateAccountViewModel>()

    @Inject
    lateinit var experimentation: Experimentation

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var signInNavigation: SignInNavigationController

    @Inject
    lateinit var webViewNavigation: WebViewNavigationController

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.PreAccountScreen.CreateAccount)
    }

    /**
     * Each new value of the collected state recomposes the screen; back navigation pops this
     * fragment's own nav controller.
     */
    @Composable
    override fun CreateContent() = CreateAccountScreen(
        state = collectState(viewModel.state).value,
        onEvent = viewModel::push,
        navigateUp = {
            findNavController().navigateUp()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            observe(navigateToPhoneVerification) {
                // The options are built to pop up to and including the welcome screen before
                // entering sign-in.
                signInNavigation.navigate(buildNavOptions(R.id.welcome_screen, popUpToInclusive = true))
            }

            observe(navigateLink) { link ->
                webViewNavigation.openUrl(link)
            }

            observe(showError) {
                // Any error signal shows the same generic retry message, whatever the error's
                // payload.
                toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
            }
        }
    }
}
