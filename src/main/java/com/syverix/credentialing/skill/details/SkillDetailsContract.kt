/*
 * Three sealed hierarchies make up the skill details screen's contract: State for what is
 * rendered, Event for input into the screen, and Effect for outputs such as closing or opening
 * experience editing.
 */
package com.syverix.credentialing.skill.details

import com.syverix.coredomain.model.common.skill.SkillDetails
import com.syverix.coredomain.model.common.skill.SkillExperience
import com.syverix.credentialing.skill.details.model.SkillDetailsExperienceUiModel

interface SkillDetailsContract {

    sealed class State {
        data object Loading : State()
        data object Error : State()
        /**
         * currentPrimarySkillName is nullable, so Loaded can exist without a primary skill name,
         * and isLoadingInProgress defaults to false unless the creator sets it.
         */
        data class Loaded(
            val skillDetails: SkillDetails,
            val experiencesToDisplay: List<SkillDetailsExperienceUiModel>,
            val isDifferentPrimarySkillSet: Boolean,
            val currentPrimarySkillName: String?,
            val isLoadingInProgress: Boolean = false
        ) : State()
    }

    sealed class Effect {
        data object Close : Effect()
        data object DisplayError : Effect()
        data class OpenAddExperience(val skillDetails: SkillDetails) : Effect()
        data class OpenEditExperience(
            val skillDetails: SkillDetails,
            val skillExperience: SkillExperience
        ) : Effect()
        data object DisplayPrimarySkillSuccess : Effect()
    }

    sealed class Event {
        data object OnInit : Event()
        data object OnAddExperience : Event()
        /**
         * Only the experience id arrives here, while OpenEditExperience needs a full
         * SkillExperience, so a handler has to resolve the id to an experience first.
         */
        data class OnEditExperience(val experienceId: String) : Event()
        /**
         * The flag carries both directions, setting a skill as primary when true and not setting
         * it when false.
         */
        data class OnPrimarySkillChange(val setAsPrimary: Boolean) : Event()

        sealed class Internal : Event()
    }
}
