/*
 * Declares the screen's contract: events from the UI, one-shot effects back to the host, and the
 * screen state. The state's text defaults to the region-not-supported wording.
 */
package com.syverix.profile.registration.discipline.unsupported

import com.syverix.profile.R

interface DisciplineUnsupportedContract {
    sealed class Event {
        sealed class Internal : Event()
        /**
         * Carries the email typed on screen along with the click.
         */
        data class OnDoneClick(val email: String) : Event()
    }

    sealed class Effect {
        data object FinishFlow : Effect()
        data object ShowError : Effect()
    }

    /**
     * requestInProgress defaults to false, so the screen starts idle.
     */
    data class State(
        val headlineTextResId: Int = R.string.discipline_region_not_supported_title,
        val bodyTextResId: Int = R.string.discipline_region_not_supported_description,
        val email: String = "",
        val requestInProgress: Boolean = false,
    )
}
