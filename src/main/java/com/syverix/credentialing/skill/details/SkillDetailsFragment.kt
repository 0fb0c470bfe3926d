/*
 * Shows one skill's details as a Compose screen and turns the view model's one-off effects into
 * dialogs, navigation, toasts and fragment results. The view model is created with the navigation
 * arguments. CreateContent renders its state and sends user events back through push, and
 * onViewCreated collects its effects while the view exists. Results flow both ways: a refresh flag
 * that arrives here makes the view model re-run OnInit, and a successful primary-skill change
 * posts a refresh flag to the skill list.
 */
package com.syverix.credentialing.skill.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceFragmentDialog
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceFragmentDialog
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.fragment.ComponentFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import com.syverix.coredomain.model.common.date.LocalDateRangeEnd
import com.syverix.coredomain.model.common.skill.SkillDetails
import javax.inject.Inject

@AndroidEntryPoint
class SkillDetailsFragment : Hilt_SkillDetailsFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    private val args: SkillDetailsFragmentArgs by navArgs()

    // The view model is built by its assisted factory, which receives the navigation arguments
    private val viewModel: SkillDetailsViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback { factory: SkillDetailsViewModel.Factory -> factory.create(args) }
    })

    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceScreen.SkillsDetails)
    }

    @Composable
    override fun CreateContent() {
        // The screen recomposes on each new state. User actions return to the view model as events
        // through push, while back navigates up directly without passing through the view model.
        val state by collectState(viewModel.state)
        SkillDetailsScreen(
            state = state, push = viewModel::push, onBack = { findNavController().navigateUp() }
        )
    }

    companion object {
        /**
         * Request key this fragment listens on. A Boolean true stored under
         * SKILL_DETAILS_REFRESH_KEY makes it reload.
         */
        const val SKILL_DETAILS_REQUEST_KEY = "SKILL_DETAILS_REQUEST_KEY"
        /**
         * Bundle key for the refresh flag. It is read from incoming results and also written into
         * the result sent to the skill list.
         */
        const val SKILL_DETAILS_REFRESH_KEY = "SKILL_LIST_REFRESH_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the listener follows the fragment's lifecycle rather than its
        // view's.
        setFragmentResultListener(SKILL_DETAILS_REQUEST_KEY) { _, bundle ->
            val result = bundle.getBoolean(SKILL_DETAILS_REFRESH_KEY, false)
            // A missing flag reads as false and leaves the screen unchanged. True re-sends the
            // initial OnInit event.
            if (result) {
                viewModel.push(SkillDetailsContract.Event.OnInit)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any effect not matched below falls into the empty else branch and is dropped.
        collectFlow(viewModel.effects) {
            when (it) {
                is SkillDetailsContract.Effect.OpenEditExperience -> {
                    // Both dialogs attach to this fragment's childFragmentManager and receive the
                    // skill id plus isCurrentlyWorked, which is false when the skill has no
                    // experiences.
                    EditSkillExperienceFragmentDialog.show(
                        childFragmentManager, it.skillDetails.id, it.skillExperience, it.skillDetails.isCurrentlyWorked()
                    )
                }

                is SkillDetailsContract.Effect.OpenAddExperience -> {
                    AddSkillExperienceFragmentDialog.showSingleExperience(
                        childFragmentManager,
                        it.skillDetails.id,
                        it.skillDetails.name,
                        it.skillDetails.isCurrentlyWorked()
                    )
                }

                SkillDetailsContract.Effect.Close -> {
                    findNavController().navigateUp()
                }

                SkillDetailsContract.Effect.DisplayError -> {
                    toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
                }

                SkillDetailsContract.Effect.DisplayPrimarySkillSuccess -> {
                    toastBroadcastSource.showSuccess(R.string.set_primary_success)
                    // The request key is a plain string literal, so it must match the key the
                    // skill list listens on.
                    setFragmentResult(
                        "SKILL_LIST_REQUEST_CODE",
                        bundleOf(SKILL_DETAILS_REFRESH_KEY to true)
                    )
                }

                else -> {}
            }
        }
    }
}

/** An experience of the skill runs to the present. */
private fun SkillDetails.isCurrentlyWorked(): Boolean = experiences.any { it.dateRange.end is LocalDateRangeEnd.Present }
