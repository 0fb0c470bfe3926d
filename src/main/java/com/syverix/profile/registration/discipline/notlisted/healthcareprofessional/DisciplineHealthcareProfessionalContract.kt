/*
 * Declares the events, screen states and one-off effects of a discipline form: events carry init
 * and the submitted discipline, US state and email, while State is Loading, a Loaded form snapshot
 * or Error.
 */
package com.syverix.profile.registration.discipline.notlisted.healthcareprofessional

import com.syverix.coredomain.model.common.State as UsState
import com.syverix.profile.registration.discipline.util.DisciplineTextUiModel

interface DisciplineHealthcareProfessionalContract {

    sealed class Event {
        sealed class Internal : Event()

        data object OnInit : Event()
        /**
         * selectedState is non-null here, unlike in Loaded, so a US state must be chosen before
         * this event can be built.
         */
        data class OnSubmitClicked(val discipline: String, val selectedState: UsState, val email: String) : Event()
    }

    sealed class State {
        data object Loading : State()
        /**
         * Defaults describe an empty form with no US state selected, no email error and isLoading
         * false.
         */
        data class Loaded(
            val discipline: String = "",
            val availableUSStates: List<UsState> = emptyList(),
            val selectedState: UsState? = null,
            val email: String = "",
            val displayEmailError: Boolean = false,
            val isLoading: Boolean = false,
        ) : State()

        data object Error : State()
    }

    sealed class Effect {
        data class NavigateToThanksForInterests(val uiModel: DisciplineTextUiModel) : Effect()
        data class ShowErrorToast(val textId: Int) : Effect()
    }
}
