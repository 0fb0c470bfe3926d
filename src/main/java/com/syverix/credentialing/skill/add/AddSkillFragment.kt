/*
 * Hosts the add-skill screen, draws the view model's current state and sends user events back
 * through push. One-shot effects from the view model become navigation to the skill list, a
 * fragment result followed by navigating up, or error and success toasts. Analytics records when
 * the screen resumes and when the close button is tapped.
 */
package com.syverix.credentialing.skill.add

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
import com.syverix.uiToolkit.buildNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddSkillFragment : Hilt_AddSkillFragment() {

    private val viewModel: AddSkillViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Composable
    override fun CreateContent() {
        // The by delegate reads a Compose State, so each new state the view model emits recomposes
        // the screen.
        val state by viewModel.state.collectState()
        // The close button logs analytics and navigates up without setting a fragment result, so
        // the skill list is not told to refresh, unlike the Close effect.
        AddSkillScreen(
            state = state,
            onClose = {
                analyticsManager.track(AnalyticsEvent.SkillsExperienceButtonTapped.SkillsChecklist.X)
                findNavController().navigateUp()
            },
            push = viewModel::push,
        )
    }

    override fun onSheetResumed() {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceScreen.SkillsChecklist)
    }

    override val isHideable: Boolean
        get() = false

    private fun openSkillList() {
        // popUpTo this screen, inclusive, removes it from the back stack, so pressing back on the
        // skill list does not return here.
        findNavController().navigate(
            AddSkillFragmentDirections.openSkillListScreen(),
            buildNavOptions(popUpTo = R.id.addSkillScreen, popUpToInclusive = true)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when is exhaustive over the sealed Effect class, so adding an effect without a
        // branch here fails to compile.
        viewModel.effects.collectFlow { event ->
            when (event) {
                AddSkillContract.Effect.NavigateToSkillList -> {
                    openSkillList()
                }

                AddSkillContract.Effect.Close -> {
                    // The listener on the skill list must use this request key and bundle key to
                    // learn it should reload after this screen closes.
                    setFragmentResult(
                        "SKILL_LIST_REQUEST_CODE",
                        bundleOf("SKILL_LIST_REFRESH_KEY" to true)
                    )
                    findNavController().navigateUp()
                }

                AddSkillContract.Effect.ShowError -> {
                    // The error toast is anchored to the window's root view, while the success
                    // toast passes no view.
                    toastBroadcastSource.showError(
                        messageId = R.string.unexpected_error_retry_message,
                        rootView = view.rootView,
                    )
                }

                AddSkillContract.Effect.ShowSuccess -> {
                    toastBroadcastSource.showSuccess(messageId = R.string.skill_update_success)
                }
            }
        }
    }
}
