/*
 * Defines the states an update-phone-number screen can be in and the events it accepts; Loaded
 * pairs the account with flags for a running save, a field validation error, a general failure and
 * completion.
 */
package com.syverix.profile.options.personal.phone

import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.Account

interface UpdatePhoneNumberContract {
    sealed class State {
        object Loading : State()
        object Error : State()
        data class Loaded(
            val account: Account,
            val requestInProgress: Boolean = false,
            val phoneNumberError: ValidationException? = null,
            val isGeneralRequestError: Boolean = false,
            val finished: Boolean = false
        ) : State()
    }

    sealed class Event {
        object OnInit : Event()
        data class OnSaveClick(val phoneNumber: String) : Event()
        object OnNumberChange : Event()

        /**
         * Abstract, so only its subclasses can be sent as events.
         */
        abstract class Internal : Event()
    }
}
