/*
 * Defines what the hepatitis B screen shares with its logic: one State snapshot and the Events the
 * screen sends.
 */
package com.syverix.credentialing.hepb

interface HepBContract {

    /**
     * completedVaccination stays null until an answer is chosen, while events always carry a
     * non-null answer.
     */
    data class State(
        val loading: Boolean = false,
        val showError: Boolean = false,
        val completedVaccination: Boolean? = null,
    )

    sealed class Event {
        object OnTrackScreen: Event()

        sealed class Internal: Event() {

        }

        data class OnAnswerSelected(val completedVaccination: Boolean) : Event()

        data class OnSubmitClick(val signature: String, val completedVaccination: Boolean) : Event()
    }

}
