/*
 * Hosts the jurisdiction registration step. It draws JurisdictionScreen from the view model's
 * state, forwards screen events to the view model, and opens licensure sign-up when navigateNext
 * emits. The navigation observer is registered before OnInit is pushed, so whatever initialization
 * emits already has a listener.
 */
package com.syverix.profile.registration.jurisdiction

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.profile.R
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class JurisdictionFragment : Hilt_JurisdictionFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: JurisdictionViewModel by viewModels()

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoViewed)
    }

    @Composable
    override fun CreateContent() {
        val state = viewModel.state.collectState().value
        JurisdictionScreen(
            state = state,
            push = {
                viewModel.push(it)
            },
            onCloseClick = {
                analyticsManager.track(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoDismissed)
                findNavController().navigateUp()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back stack is popped up to and including jurisdictionFragment, so Back from
        // licensure does not return to this step.
        observe(viewModel.navigateNext) {
            findNavController().navigate(
                JurisdictionFragmentDirections.openSignUpLicensureFragment(),
                buildNavOptions(
                    popUpTo = R.id.jurisdictionFragment,
                    popUpToInclusive = true,
                )
            )
        }

        // This runs on every view creation, so a recreated view pushes OnInit again.
        viewModel.push(JurisdictionContract.Event.OnInit)
    }
}
