/*
 * Hosts the student branch of discipline selection as a Compose screen backed by a Hilt-injected
 * view model. When the view is created it observes two view-model streams. One opens the thanks
 * screen with the headline and description it carries, and the other shows a generic error toast.
 * OnInit is pushed only after both observers are attached. The composable renders the collected
 * state and sends every UI event back through viewModel.push.
 */
package com.syverix.profile.registration.discipline.studentflow

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.profile.R
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DisciplineStudentFlowFragment : Hilt_DisciplineStudentFlowFragment() {

    private val viewModel: DisciplineStudentFlowViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            observe(navigateToThanksForInterest) { model ->
                navigate(DisciplineStudentFlowFragmentDirections.toDisciplineThanksScreen(
                    model.headline,
                    model.description
                )
                )
            }

            // The error payload is ignored: every emission shows the same retry message, anchored
            // to the root view.
            observe(displayError) {
                toastBroadcastSource.showError(R.string.unexpected_error_retry_message, view.rootView)
            }
        }

        viewModel.push(DisciplineStudentFlowContract.Event.OnInit)
    }

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.PreAccountScreen.DisciplineSelectionStudent)
    }

    @Composable
    override fun CreateContent() {
        // This is a delegated read, so each new state value recomposes the screen.
        val viewState by collectState(viewModel.state)
        // The back action pops the navigation stack
        DisciplineStudentFlowScreen(viewState, viewModel::push, { NavHostFragment.findNavController(this).navigateUp() })
    }
}
