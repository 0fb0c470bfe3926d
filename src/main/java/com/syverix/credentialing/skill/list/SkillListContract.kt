/*
 * Defines the skill list screen's contract as three sealed hierarchies: events, one-shot effects
 * such as navigation and messages, and the screen state. State is Loading, Error or Loaded, and
 * Loaded holds skills and EMRs plus flags for a pending delete and two alerts.
 */
package com.syverix.credentialing.skill.list

import androidx.annotation.StringRes
import com.syverix.coredomain.model.common.skill.Skill
import com.syverix.credentialing.domain.model.skill.Emr

interface SkillListContract {
    sealed class Event {
        data object OnInit : Event()

        data object OnAddSkill : Event()

        data class OnSkillClick(val skillId: String, val skillName: String) : Event()

        data class OnDeleteSkill(val skillId: String) : Event()

        data object OnDialogDismiss : Event()

        data object OnAddEmr : Event()

        /**
         * EMRs are keyed by a Long id, while skill ids in these events and effects are Strings.
         */
        data class OnDeleteEmr(val emrId: Long) : Event()

        data class OnEditButtonClicked(val inEditMode: Boolean) : Event()

        sealed class Internal : Event()
    }

    sealed class Effect {
        data object NavigateToAddSkill : Effect()

        data class NavigateToSkillDetails(
            val skillId: String,
            val primarySkill: Skill?,
        ) : Effect()

        data class NavigateToAddSkillExperience(
            val skillId: String,
            val skillName: String,
        ) : Effect()

        data object NavigateToAddEmr : Effect()

        data object DisplayGeneralError : Effect()

        /**
         * The message is carried as a string resource id, so the text is resolved where the effect
         * is handled.
         */
        data class DisplaySuccess(@StringRes val messageId: Int) : Effect()
    }

    sealed class State {
        data object Loading : State()
        data object Error : State()

        /**
         * Every field has a default, so Loaded() alone has no EMRs and shouldShowEmptyState()
         * returns true. For example, two skills with ids and one EMR give false, and one skill
         * with a null id gives true whatever the EMRs.
         */
        data class Loaded(
            val skills: List<Skill> = emptyList(),
            val emrs: List<Emr> = emptyList(),
            val deleteInProgress: Boolean = false,
            val displayLastSkillAlert: Boolean = false,
            val displayBookedShiftAlert: Boolean = false,
        ) : State() {
            // Empty state when any skill lacks an id or there are no EMRs
            fun shouldShowEmptyState() = skills.any { it.id == null } || emrs.isEmpty()
        }
    }
}
