/*
 * Declares the immutable screen State and the Event types for choosing a home base during sign-up.
 * State tracks progress, flags for messages to show, a validation error and address suggestions.
 * Changes are made by copying it. Events cover zip code input, location results, button taps,
 * suggestion picks and analytics.
 */
package com.syverix.profile.registration.homebase

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.model.misc.Coordinates

interface SignUpHomeBaseContract {
    data class State(
        val inProgress: Boolean = false,
        val displayHomeBaseNotSupported: Boolean = false,
        val displayWeWillKeepYouPosted: Boolean = false,
        val validationException: ValidationException? = null,
        val showSuggestions: Boolean = true,
        val addressSuggestions: List<AddressSuggestion>? = listOf(
            AddressSuggestion(type = AddressSuggestionType.NEAR_ME),
        ),
    ) {
        /**
         * This property is computed when each instance is built and sits outside the constructor,
         * so it is left out of equals and copy arguments.
         */
        val isEnabled = !inProgress
    }

    sealed class Event {
        data class OnZipCodeChanged(val value: String, val validationKey: String) : Event()
        data class OnZipCodeSubmitted(val zipCode: String) : Event()
        /**
         * Coordinates are nullable, so this event can also report that no location was obtained.
         */
        data class OnLocationReceived(val coordinates: Coordinates?) : Event()
        data object OnExploreShiftsClicked : Event()
        data object OnTryAnotherZipClicked : Event()
        data class OnBeTheFirstToKnowClicked(val zipCode: String) : Event()
        data class OnAddressSuggestionClicked(val suggestion: AddressSuggestion) : Event()

        sealed class Internal : Event()

        // Analytics
        data class Analytics(val event: AnalyticsEvent.SignUp) : Event()
    }
}
