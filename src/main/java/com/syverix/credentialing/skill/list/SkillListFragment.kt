/*
 * Hosts the skill list screen. It draws SkillListScreen from the view model's state and passes UI
 * events to viewModel.push. One-off effects from the view model become toasts, navigation actions
 * or a dialog. In onCreate it registers a fragment result listener, so a child screen that reports
 * a change makes the list reload. Screen views are tracked through the injected analytics manager.
 */
package com.syverix.credentialing.skill.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.util.navigateSafely
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceFragmentDialog
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SkillListFragment : Hilt_SkillListFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    private val viewModel by viewModels<SkillListViewModel>()
    override fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceScreen.SkillsPage)
    }
    @Composable
    override fun CreateContent() {
        // The state is read as Compose state, so SkillListScreen recomposes whenever the view
        // model publishes a new state.
        val state by viewModel.state.collectState()
        SkillListScreen(
            state = state,
            push = viewModel::push,
            onBack = { findNavController().navigateUp() }
        )
    }

    /**
     * The listener is registered here, once per fragment instance, before any view exists, so
     * results from child screens are caught however the view is rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reloads the list when a child screen reports a change
        setFragmentResultListener(SKILL_LIST_REQUEST_KEY) { _, args ->
            if (args.getBoolean(SKILL_LIST_REFRESH_KEY, false)) {
                // The OnInit event is reused to reload the list, so the refresh takes the same
                // path in the view model as that event.
                viewModel.push(SkillListContract.Event.OnInit)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected in onViewCreated because their handlers need the nav controller,
        // the toast source and the child fragment manager.
        viewModel.effects.collectFlow {
            when (it) {
                is SkillListContract.Effect.DisplaySuccess -> toastBroadcastSource.showSuccess(messageId = it.messageId)
                // Every general error shows the same fixed retry message, whatever its cause.
                SkillListContract.Effect.DisplayGeneralError -> toastBroadcastSource.showError(messageId = R.string.unexpected_error_retry_message)
                SkillListContract.Effect.NavigateToAddEmr -> findNavController().navigateSafely(
                    navDirections = SkillListFragmentDirections.addEmrAction()
                )

                SkillListContract.Effect.NavigateToAddSkill -> findNavController().navigateSafely(
                    navDirections = SkillListFragmentDirections.addSkillAction()
                )

                is SkillListContract.Effect.NavigateToSkillDetails -> {
                    // The primary skill may be null, and then the details destination gets null
                    // for both its id and its name.
                    val skill = it.primarySkill
                    findNavController().navigate(
                        SkillListFragmentDirections.skillDetailsAction(
                            skillId = it.skillId,
                            currentPrimarySkillId = skill?.id,
                            currentPrimarySkillName = skill?.name,
                        ),
                        buildNavOptions()
                    )
                }
                is SkillListContract.Effect.NavigateToAddSkillExperience -> {
                    // The dialog is attached to childFragmentManager, so it belongs to this
                    // fragment and not to the activity.
                    AddSkillExperienceFragmentDialog.showMultiExperience(
                        fragmentManager = childFragmentManager,
                        skillId = it.skillId,
                        skillName = it.skillName,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Child screens must pass this exact string to setFragmentResult, and put the refresh flag
         * under the key below, for the listener in onCreate to fire.
         */
        const val SKILL_LIST_REQUEST_KEY = "SKILL_LIST_REQUEST_CODE"
        const val SKILL_LIST_REFRESH_KEY = "SKILL_LIST_REFRESH_KEY"
    }
}
