/*
 * Defines the add-EMR screen's states, the events sent to its view model and the one-off effects
 * it sends back. Loaded holds the available and selected EMRs plus a busy flag.
 */
package com.syverix.credentialing.skill.emr

import com.syverix.credentialing.domain.model.skill.Emr

interface AddEmrContract {
    sealed class State {
        object Loading : State()
        object Error : State()
        data class Loaded(
            val availableEmrs: List<Emr>,
            val selectedEmrs: List<Emr> = emptyList(),
            val isLoading: Boolean = false,
        ) : State()
    }

    sealed class Event {
        object OnInit : Event()
        data class OnSave(val selectedEmrNames: Set<String>, val otherEmr: String?) : Event()
        sealed class Internal : Event()
    }

    sealed class Effect {
        object ShowError : Effect()
        object CloseWithSuccess : Effect()
    }
}
