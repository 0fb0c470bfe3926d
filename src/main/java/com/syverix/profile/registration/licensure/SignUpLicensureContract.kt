/*
 * Defines the state and events for the licensure sign-up step: the screen renders State and pushes
 * Event values to its view model.
 */
package com.syverix.profile.registration.licensure

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException

interface SignUpLicensureContract {
    data class State(
        val inProgress: Boolean = false,
        val isUnknownError: Boolean = false,
        val validation: ValidationException? = null,
        val ssnAlreadyTaken: Boolean = false,
        val birthDate: String = "",
        val socialSecurityNumber: String = "",
    ) {
        /**
         * Null whenever validation is null, so no message is shown until a ValidationException is
         * set.
         */
        val validationMessage = validation?.validationMessage
    }

    sealed class Event {
        internal sealed class Internal : Event()

        /**
         * Carries no data, so every submit is the same singleton event.
         */
        object OnSubmitClick : Event()

        data class OnBirthDateChanged(
            val value: String,
            val validationKey: String,
        ) : Event()

        data class OnSocialSecurityNumberChanged(
            val value: String,
            val validationKey: String,
        ) : Event()

        data class Analytics(val event: AnalyticsEvent.RegistrationStepThree) : Event()
        object OnTrackScreen : Event()
    }
}
