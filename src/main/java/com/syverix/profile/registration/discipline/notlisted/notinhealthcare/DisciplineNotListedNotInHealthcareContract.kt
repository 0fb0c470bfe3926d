/*
 * Declares the screen's contract: State holds the email input and the error and loading flags,
 * OnSubmitClicked carries a submitted email in, and effects ask the view for an error toast or
 * navigation.
 */
package com.syverix.profile.registration.discipline.notlisted.notinhealthcare

import com.syverix.profile.registration.discipline.util.DisciplineTextUiModel

interface DisciplineNotListedNotInHealthcareContract {

    /**
     * The defaults give the initial state: an empty email, no error and not loading.
     */
    data class State(
        val email: String = "",
        val displayEmailError: Boolean = false,
        val isLoading: Boolean = false
    )

    sealed class Event {
        data class OnSubmitClicked(val email: String) : Event()

        abstract class Internal : Event() {
        }
    }

    sealed class Effect {
        data class ShowErrorToast(val textId: Int) : Effect()
        data class NavigateToThanksForInterests(val uiModel: DisciplineTextUiModel) : Effect()
    }
}
