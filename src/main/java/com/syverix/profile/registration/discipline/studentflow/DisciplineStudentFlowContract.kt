/*
 * Declares the sealed states and events for a discipline form: Loading, then a Loaded state
 * holding lists and form values, or Error, driven by init and next-click events.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.credentialing.domain.model.discipline.Discipline
import java.time.LocalDate

interface DisciplineStudentFlowContract {

    sealed class State {
        data object Loading : State()

        /**
         * Only the two lists are required; other fields default to empty strings, false, a null
         * selected state and LocalDate.MIN.
         */
        data class Loaded(
            val disciplines : List<Discipline>,
            val states: List<com.syverix.coredomain.model.common.State>,
            val currentDate: LocalDate = LocalDate.MIN,
            val selectedState: com.syverix.coredomain.model.common.State? = null,
            val selectedDisciplineName: String = "",
            val graduationDate: String = "",
            val notListedDisciplineInputName: String = "",
            val email: String = "",
            val displayEmailError: Boolean = false,
            val isLoading: Boolean = false,
        ) : State()

        data object Error : State()
    }

    sealed class Event {
        data object OnInit : Event()

        /**
         * Graduation arrives as separate month and year strings, unlike the single graduationDate
         * string in Loaded.
         */
        data class OnNextClick(
            val selectedDisciplineName: String,
            val graduationMonth: String,
            val graduationYear: String,
            val selectedStateId: String,
            val email: String,
        ) : Event()

        /**
         * This variant carries a free-text discipline and no graduation fields.
         */
        data class OnNextClickForNotListed(
            val discipline: String,
            val selectedStateId: String,
            val email: String,
        ) : Event()

        /**
         * Being sealed, Internal's subclasses must sit in this package and module.
         */
        sealed class Internal : Event()
    }
}
