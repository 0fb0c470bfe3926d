/*
 * Hosts the discipline selection screen, rendering the view model's state through Compose and
 * forwarding each screen event to the view model's push. Navigation runs the other way: the view
 * model exposes one signal per destination, and onViewCreated maps each to a generated direction.
 * After all subscriptions exist, the fragment pushes OnInit. Back presses and screen views are
 * reported to analytics.
 */
package com.syverix.profile.registration.discipline.selection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.profile.R
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DisciplineSelectionFragment : Hilt_DisciplineSelectionFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    /**
     * Scoped to this fragment, so one instance serves both the screen and the observers and
     * outlives configuration changes.
     */
    private val viewModel: DisciplineSelectionViewModel by viewModels()

    /**
     * All navigation from this screen goes through here, so each destination gets the same options
     * from buildNavOptions.
     */
    private fun navigateTo(directions: NavDirections) {
        findNavController().navigate(
            directions,
            buildNavOptions()
        )
    }

    /**
     * The state is read again on every recomposition, and back is logged as a dismissal before the
     * back stack is popped.
     */
    @Composable
    override fun CreateContent() = DisciplineSelectionScreen(
        state = collectState(viewModel.state).value,
        push = { viewModel.push(it) },
        onBack = {
            analyticsManager.track(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoDismissed)
            findNavController().navigateUp()
        }
    )

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.RegistrationStepTwo.RegistrationProfessionalInfoViewed)
        analyticsManager.track(AnalyticsEvent.PreAccountScreen.DisciplineSelection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // The zip code emitted by the view model becomes the navigation argument.
            observe(navigateToOpportunities) { zipCode ->
                navigateTo(
                    DisciplineSelectionFragmentDirections.toDisciplineOpportunitiesScreen(zipCode)
                )
            }
            observe(navigateToCreateAccount) {
                navigateTo(
                    DisciplineSelectionFragmentDirections.toCreateAccountScreen()
                )
            }
            observe(navigateToUnsupportedScreen) { type: DisciplineUnsupportedType ->
                navigateTo(
                    DisciplineSelectionFragmentDirections.toDisciplineUnsupportedScreen(type)
                )
            }
            observe(navigateToDisciplineNotListed) {
                navigateTo(
                    DisciplineSelectionFragmentDirections.toDisciplineNotFoundScreen()
                )
            }
            observe(navigateToStudentFlow) {
                navigateTo(
                    DisciplineSelectionFragmentDirections.toDisciplineStudentFlowScreen()
                )
            }
            // An error shows a toast on the root view and leaves the user on this screen.
            observe(displayError) {
                toastBroadcastSource.showError(
                    R.string.unexpected_error_retry_message,
                    view.rootView
                )
            }
            // Sent after every observer is registered, and sent again whenever the view is
            // recreated, since onViewCreated reruns.
            push(DisciplineSelectionContract.Event.OnInit)
        }
    }
}
