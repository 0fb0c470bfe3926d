/*
 * Shows a dialog for editing a skill's experience: it draws a Compose screen from the view model's
 * state and reacts to the view model's one-off effects. show() packs the skill id, the experience
 * and the working flag into the arguments bundle. navArgs reads them back and hands them to the
 * view model's assisted factory. UI events go to the view model through push. A Success effect
 * shows a toast, notifies the parent screens and dismisses the dialog.
 */
package com.syverix.credentialing.skill.experience.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.syverix.coredomain.model.common.skill.SkillExperience
import com.syverix.credentialing.R
import com.syverix.credentialing.skill.experience.edit.EditSkillExperienceContract.Effect
import com.syverix.toast.ToastBroadcastSource
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class EditSkillExperienceFragmentDialog : Hilt_EditSkillExperienceFragmentDialog() {
    private val navArgs by navArgs<EditSkillExperienceFragmentDialogArgs>()

    /**
     * The view model is built through its Hilt assisted Factory from the parsed arguments. The
     * arguments must therefore be readable when viewModel is first used, which holds once show()
     * has set them.
     */
    private val viewModel by viewModels<EditSkillExperienceViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<EditSkillExperienceViewModel.Factory> { it.create(navArgs) }
        }
    )

    @Inject
    lateinit var toastBroadcastSource: ToastBroadcastSource

    override val isHideable: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Effects are handled as they arrive. Both error branches only show a toast against
            // the root view, so the dialog stays open. Success is the only branch that ends the
            // dialog.
            collectFlow(effects) { effect ->
                when (effect) {
                    is Effect.ShowError -> toastBroadcastSource.showError(effect.message, view.rootView)
                    is Effect.ShowGeneralError -> toastBroadcastSource.showError(effect.messageId, view.rootView)
                    is Effect.Success -> {
                        toastBroadcastSource.showSuccess(effect.messageId)

                        // Ask the skill list and skill details screens to reload
                        with(requireParentFragment()) {
                            // Results are set through the parent fragment, so they travel through
                            // that fragment's parent FragmentManager. requireParentFragment throws
                            // IllegalStateException if this dialog has no parent fragment. Both
                            // bundles carry the same SKILL_LIST_REFRESH_KEY flag under two
                            // different request keys.
                            setFragmentResult(
                                "SKILL_LIST_REQUEST_CODE",
                                bundleOf("SKILL_LIST_REFRESH_KEY" to true)
                            )
                            setFragmentResult(
                                "SKILL_DETAILS_REQUEST_KEY",
                                bundleOf("SKILL_LIST_REFRESH_KEY" to true)
                            )
                        }
                        // Dismissal comes only after the success toast and both results have been
                        // issued.
                        dismiss()
                    }
                }
            }
        }
    }

    @Composable
    override fun CreateContent() {
        // State is collected as Compose state, so each new emission recomposes the screen.
        val state by collectState(viewModel.state)
        EditSkillExperienceScreen(
            state = state,
            onClose = { dismiss() },
            push = viewModel::push
        )
    }

    companion object {
        /**
         * TAG is the tag that show() adds each dialog under.
         */
        private const val TAG = "EditSkillExperienceFragmentDialog"

        fun show(
            fragmentManager: FragmentManager,
            skillId: String,
            skillExperience: SkillExperience,
            userCurrentlyWorkingOnThisSkill: Boolean
        ) {
            // Each call creates a fresh instance. The arguments go through toBundle so that
            // fromBundle can read them back. toBundle throws UnsupportedOperationException if
            // SkillExperience is neither Parcelable nor Serializable.
            EditSkillExperienceFragmentDialog().apply {
                arguments = EditSkillExperienceFragmentDialogArgs(
                    skillId = skillId,
                    skillExperience = skillExperience,
                    userCurrentlyWorkingOnThisSkill = userCurrentlyWorkingOnThisSkill
                ).toBundle()
            }.show(fragmentManager, TAG)
        }
    }
}
