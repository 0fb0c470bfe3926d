/*
 * Groups the state, incoming events and one-off effects for the discipline-not-listed screen under
 * one interface, so each kind can be handled exhaustively.
 */
package com.syverix.profile.registration.discipline.notlisted

import androidx.annotation.StringRes

interface DisciplineNotListedContract {

    /**
     * With no arguments, the type is a healthcare professional and loading is off.
     */
    data class State(
        val type: DisciplineNotListedType = DisciplineNotListedType.HealthcareProfessional,
        val isLoading: Boolean = false,
    )

    sealed class Event {
        data class OnSubmitClicked(val type: DisciplineNotListedType) : Event()

        abstract class Internal : Event() {
        }
    }

    sealed class Effect {
        data object NavigateToNotInHealthcare : Effect()
        data object NavigateToHealthcareProfessional : Effect()
        data class ShowErrorToast(@StringRes val textId: Int) : Effect()

    }
}
