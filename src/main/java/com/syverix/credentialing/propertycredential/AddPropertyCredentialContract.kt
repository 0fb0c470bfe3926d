/*
 * Defines the events and screen states used by the add-property-credential screen and its view
 * model. Events carry user intent in, and states describe what the screen renders.
 */
package com.syverix.credentialing.propertycredential

import com.syverix.credentialing.domain.model.property.PropertyCredential

interface AddPropertyCredentialContract {
    sealed class Event {
        object OnLoad : Event()

        data class OnAddConfirmed(
            val property: PropertyCredential,
        ) : Event()

        /**
         * Open for subclasses elsewhere, so events not listed here can still travel through the
         * same push channel.
         */
        abstract class Internal : Event()
    }

    sealed class State {
        object Loading : State()

        object LoadingError : State()

        /**
         * Keeps the full catalogue apart from the user's own entries, and isRequestInProgress
         * defaults to false.
         */
        data class Loaded(
            val allProperties: List<PropertyCredential>,
            val userProperties: List<PropertyCredential>,
            val isRequestInProgress: Boolean = false,
        ) : State()
    }
}
