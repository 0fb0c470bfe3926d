package com.syverix.profile.registration.createaccount

import com.syverix.foundation.types.Secret

interface CreateAccountContract {

    /**
     * Defaults describe an empty form: text fields are blank, the password wraps an empty string,
     * no request is in progress and every backend error field is null.
     */
    data class State(
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val password: Secret = Secret(""),
        val requestInProgress: Boolean = false,
        val firstNameBackendError: String? = null,
        val lastNameBackendError: String? = null,
        val emailBackendError: String? = null,
        val passwordBackendError: String? = null,
    )

    sealed class Event {
        /**
         * The submitted field values travel inside the event itself rather than being read back
         * from State.
         */
        data class OnSignUp(
            val firstName: String,
            val lastName: String,
            val emailAddress: String,
            val password: Secret,
        ) : Event()

        sealed class Internal : Event()

        data class OnPrivacyPolicyLinkClick(val url: String): Event()
        data class OnTOSLinkClick(val url: String): Event()

        /**
         * Each Clear event matches one backend error field in State, one event per field.
         */
        data object ClearFirstNameBackendError : Event()

        data object ClearLastNameBackendError : Event()

        data object ClearEmailBackendError : Event()

        data object ClearPasswordBackendError : Event()
    }
}
