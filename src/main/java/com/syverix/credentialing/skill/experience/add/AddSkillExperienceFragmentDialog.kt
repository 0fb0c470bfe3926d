/*
 * Shows a dialog for adding experience to one skill, in either multi-experience or
 * single-experience mode. Callers open it through the companion's show functions, which pack the
 * launch arguments into the fragment's arguments bundle. The fragment reads them back through
 * navArgs and hands them to the view model's assisted factory. The Compose screen pushes user
 * actions to the view model. The view model's effects flow drives the toasts, the refresh results
 * sent to the parent and the dismissal.
 */
package com.syverix.credentialing.skill.experience.add

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.add.AddSkillExperienceContract.Effect
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class AddSkillExperienceFragmentDialog : Hilt_AddSkillExperienceFragmentDialog() {

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Every read returns false, so the base class always sees this dialog as not hideable.
     */
    override val isHideable: Boolean
        get() = false

    private val args: AddSkillExperienceFragmentDialogArgs by navArgs()
    /**
     * The creation callback passes args into the view model's assisted factory. So args is read
     * from the fragment arguments only when the view model is first created, and those arguments
     * must already be set, as show does.
     */
    private val viewModel: AddSkillExperienceViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback { factory: AddSkillExperienceViewModel.Factory -> factory.create(args) }
        }
    )

    /**
     * Logs the add-experience screen event whenever the base class calls this hook.
     */
    override fun onSheetResumed() {
        analyticsManager.track(AnalyticsEvent.SkillsExperienceScreen.SkillsAddExperience)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectFlow(viewModel.effects) {
            when (it) {
                // On success, the code shows the toast, sends both refresh results and then
                // dismisses. requireParentFragment throws if this dialog was not added through a
                // fragment's child fragment manager. setFragmentResult called on the parent
                // delivers through that parent's own parent fragment manager, so listeners must be
                // registered there.
                Effect.Success -> {
                    toastBroadcastSource.showSuccess(R.string.skills_add_experience_success_message)

                    // Ask the skill list and skill details screens to refresh.
                    requireParentFragment().also { parentFragment ->
                        parentFragment.setFragmentResult(
                            "SKILL_LIST_REQUEST_CODE",
                            bundleOf("SKILL_LIST_REFRESH_KEY" to true)
                        )

                        // Both results carry the same bundle key, SKILL_LIST_REFRESH_KEY, under
                        // different request keys, so a listener for either request must read that
                        // key.
                        parentFragment.setFragmentResult(
                            "SKILL_DETAILS_REQUEST_KEY",
                            bundleOf("SKILL_LIST_REFRESH_KEY" to true)
                        )

                        // Dismissal comes only after both results are posted.
                        dismiss()
                    }
                }

                is Effect.ShowError -> toastBroadcastSource.showError(it.message, view.rootView)
                is Effect.ShowGeneralError -> {
                    // Unlike ShowError, which carries message text, this case passes a string
                    // resource id.
                    toastBroadcastSource.showError(messageId = it.messageId, rootView = view.rootView)
                }
            }
        }
    }

    @Composable
    override fun CreateContent() {
        // State is collected as a delegated value, so each new view-model state recomposes the
        // screen, and push forwards user actions as a method reference.
        val state by collectState(viewModel.state)
        AddSkillExperienceScreen(state = state, onClose = { dismiss() }, push = viewModel::push)
    }

    companion object {

        /**
         * Multi-experience mode always sends userCurrentlyWorkingOnThisSkill as false, whatever
         * the skill's real status.
         */
        fun showMultiExperience(
            fragmentManager: FragmentManager,
            skillId: String,
            skillName: String
        ) {
            show(
                fragmentManager = fragmentManager,
                skillId = skillId,
                skillName = skillName,
                isAddMultiExperiencesMode = true,
                userCurrentlyWorkingOnThisSkill = false
            )
        }

        /**
         * Single mode passes the caller's currently-working flag through unchanged.
         */
        fun showSingleExperience(
            fragmentManager: FragmentManager,
            skillId: String,
            skillName: String,
            userCurrentlyWorkingOnThisSkill: Boolean
        ) {
            show(
                fragmentManager = fragmentManager,
                skillId = skillId,
                skillName = skillName,
                isAddMultiExperiencesMode = false,
                userCurrentlyWorkingOnThisSkill = userCurrentlyWorkingOnThisSkill
            )
        }

        /**
         * Both public entry points lead here, so the dialog always gets its arguments before show
         * is called, and navArgs can later rebuild them from that bundle.
         */
        private fun show(
            fragmentManager: FragmentManager,
            skillId: String,
            skillName: String,
            isAddMultiExperiencesMode: Boolean,
            userCurrentlyWorkingOnThisSkill: Boolean
        ) {
            AddSkillExperienceFragmentDialog().apply {
                arguments =
                    AddSkillExperienceFragmentDialogArgs(
                            skillName = skillName,
                            skillId = skillId,
                            isAddMultiExperiencesMode = isAddMultiExperiencesMode,
                            userCurrentlyWorkingOnThisSkill = userCurrentlyWorkingOnThisSkill
                        )
                        .toBundle()
            }.show(fragmentManager, TAG)
        }

        private const val TAG = "AddSkillExperienceFragmentDialog"
    }
}
