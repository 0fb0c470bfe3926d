/*
 * Declares the events (init, and save with an email) and the error, loading or loaded states used
 * to update an account's email.
 */
package com.syverix.profile.options.personal.email

import com.syverix.coredomain.model.profile.Account

interface UpdateEmailContract {
    sealed class Event {
        sealed class Internal : Event()
        object OnInit : Event()
        data class OnSaveClick(val email: String) : Event()
    }

    sealed class State {
        object Error : State()
        object Loading : State()
        /**
         * Both request flags default to false, meaning no save is running and none has failed.
         */
        data class Loaded(
            val account: Account,
            val requestInProgress: Boolean = false,
            val requestFailed: Boolean = false
        ) : State()
    }
}
