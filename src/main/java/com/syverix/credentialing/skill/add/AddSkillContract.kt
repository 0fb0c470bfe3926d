/*
 * Describes the add-skill screen as closed sets of states, user events and one-shot effects.
 * Because each set is sealed, a when over any of them can cover every case without an else branch.
 */
package com.syverix.credentialing.skill.add

import com.syverix.coredomain.model.common.skill.Skill

sealed interface AddSkillContract {

    sealed class State {
        data object Loading : State()

        data class Loaded(
            val specialtyAbbreviation: String,
            val skillsToDisplay: List<Skill>,
            val selectedSkills: List<Skill>,
            val isLoading: Boolean = false
        ) : State()

        data object Error : State()
    }

    sealed class Event {
        data object OnInit : Event()

        /**
         * The selection travels as a set of names, so duplicate names collapse into one and any
         * order is lost.
         */
        data class OnSave(val selectedSkillNames: Set<String>) : Event()

        sealed class Internal : Event()
    }

    sealed class Effect {
        data object NavigateToSkillList : Effect()

        data object Close : Effect()

        data object ShowError : Effect()

        data object ShowSuccess : Effect()
    }

}
