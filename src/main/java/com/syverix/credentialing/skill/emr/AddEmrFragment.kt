/*
 * Hosts the add-EMR screen as a sheet that can't be hidden. It renders AddEmrScreen from the view
 * model's state and passes user events to the view model's push. It also reacts to the view
 * model's one-off effects: success posts a refresh flag for the skill list, closes the sheet and
 * shows a success toast, while an error shows a retry toast on the root view. Analytics are
 * tracked when the sheet resumes and when the close button is tapped.
 */
package com.syverix.credentialing.skill.emr

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.R
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddEmrFragment : Hilt_AddEmrFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    private val viewModel by viewModels<AddEmrViewModel>()

    override val isHideable: Boolean = false

    override fun onSheetResumed() {
        analyticsManager.track(
            AnalyticsEvent.SkillsExperienceScreen.ElectronicMedicalRecordChecklist,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        collectFlow(viewModel.effects) { effect ->
            when (effect) {
                AddEmrContract.Effect.CloseWithSuccess -> {
                    // The result is set before navigateUp, so the refresh flag is already stored
                    // under this request key when the screen below comes back.
                    setFragmentResult(
                        "SKILL_LIST_REQUEST_CODE",
                        bundleOf("SKILL_LIST_REFRESH_KEY" to true),
                    )
                    findNavController().navigateUp()
                    toastBroadcastSource.showSuccess(R.string.emr_update_success)
                }

                AddEmrContract.Effect.ShowError -> {
                    toastBroadcastSource.showError(
                        R.string.unexpected_error_retry_message,
                        view.rootView,
                    )
                }
            }
        }
    }

    @Composable
    override fun CreateContent() {
        // The screen recomposes whenever the view model emits a new state.
        val state by collectState(viewModel.state)
        AddEmrScreen(
            state = state,
            onClose = {
                analyticsManager.track(
                    AnalyticsEvent.SkillsExperienceButtonTapped.EMRChecklist.X,
                )
                findNavController().navigateUp()
            },
            push = viewModel::push,
        )
    }
}
