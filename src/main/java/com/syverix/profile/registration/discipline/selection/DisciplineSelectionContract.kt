/*
 * Declares the discipline selection screen's contract: a State that is Loading, Error or Loaded,
 * and the Event values that carry user actions and initialization.
 */
package com.syverix.profile.registration.discipline.selection

import com.syverix.credentialing.domain.model.discipline.Discipline
import com.syverix.profile.R

interface DisciplineSelectionContract {
    sealed class State {
        data object Loading : State()
        data object Error : State()
        /**
         * Every field has a default, and notListedOptions holds string resource ids rather than
         * text.
         */
        data class Loaded(
            val disciplines: List<Discipline> = listOf(),
            val notListedOptions: List<Int> = listOf(
                R.string.discipline_not_listed,
                R.string.student,
            ),
            val inProgress: Boolean = false,
        ) : State()
    }

    sealed class Event {
        /**
         * Abstract and open to subclassing, unlike the fixed event objects below.
         */
        abstract class Internal : Event()
        data object OnInit : Event()
        data object OnDisciplineSelect : Event()
        data object OnListExpand : Event()
        data class OnNextClick(val selectedDisciplineName: String, val zipCode: String) : Event()
    }
}
