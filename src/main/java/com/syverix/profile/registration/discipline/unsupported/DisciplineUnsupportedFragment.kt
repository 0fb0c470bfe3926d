/*
 * Hosts the unsupported-discipline screen as a Compose fragment. Its view model is built through
 * an assisted factory that takes the type from the navigation arguments. The screen renders the
 * view model's state and pushes UI events back to it. Effects collected once the view exists
 * either leave the discipline flow or show an error toast. The screen-view analytics event is
 * picked by the same type.
 */
package com.syverix.profile.registration.discipline.unsupported

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.profile.R
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class DisciplineUnsupportedFragment() : Hilt_DisciplineUnsupportedFragment() {
    // The unsupported type from the navigation arguments is handed to the assisted view model factory.
    private val viewModel by viewModels<DisciplineUnsupportedViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<DisciplineUnsupportedViewModel.Factory> { f ->
                f.create(args.type)
            }
        }
    )
    /**
     * Both view model creation and trackScreenView read the type from these arguments.
     */
    private val args by navArgs<DisciplineUnsupportedFragmentArgs>()

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun trackScreenView() {
        // The when is an exhaustive expression, so each new DisciplineUnsupportedType needs a
        // matching analytics event here.
        val event = when (args.type) {
            DisciplineUnsupportedType.REGION_NOT_SUPPORTED -> AnalyticsEvent.PreAccountScreen.ShiftKeyNotInYourArea
            DisciplineUnsupportedType.DISCIPLINE_NOT_AVAILABLE_IN_AREA -> AnalyticsEvent.PreAccountScreen.DisciplineNotInYourArea
        }
        analyticsManager.track(event)
    }

    @Composable
    override fun CreateContent() {
        // Recomposes each time the view model emits a new state.
        val state by viewModel.state.collectState()
        DisciplineUnsupportedScreen(
            state = state,
            onEvent = viewModel::push,
            onNavigationButtonClicked = {
                findNavController().navigateUp()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts only after super.onViewCreated has set up the view.
        viewModel.effects.collectFlow { effect ->
            when (effect) {
                // inclusive is true, so discipline_selection_screen is popped as well, leaving the
                // whole discipline flow.
                DisciplineUnsupportedContract.Effect.FinishFlow -> findNavController().popBackStack(
                    R.id.discipline_selection_screen,
                    true
                )
                DisciplineUnsupportedContract.Effect.ShowError -> {
                    // A generic retry message is shown, because the effect carries no details of
                    // the failure.
                    toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
                }
            }
        }
    }
}
