/*
 * Declares the sign-up screen's contract: one immutable State and the set of events passed between
 * the screen and its view model.
 */
package com.syverix.profile.registration.signup

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.foundation.types.Secret

internal interface SignUpContract {

    /**
     * The defaults describe an idle screen with no request running, no unexpected error and no
     * validation failure.
     */
    data class State(
        val requestInProgress: Boolean = false,
        val isUnexpectedError: Boolean = false,
        val validationException: ValidationException? = null,
    )

    sealed class Event {

        /**
         * Base for events raised inside the view model, such as sign-up errors, kept apart from
         * user actions.
         */
        sealed class Internal : Event()

        /**
         * The password is held as a Secret rather than a plain String like the other fields.
         */
        data class OnSignUp(
            val firstName: String,
            val lastName: String,
            val emailAddress: String,
            val password: Secret,
        ) : Event()

        data object OnHelpClick : Event()

        data class OnTOSLinkClick(
            val url: String,
        ) : Event()

        data class OnPrivacyPolicyLinkClick(
            val url: String,
        ) : Event()

        data object OnSignInClick : Event()

        data class Analytics(
            val event: AnalyticsEvent.SignUp,
        ) : Event()
    }
}
