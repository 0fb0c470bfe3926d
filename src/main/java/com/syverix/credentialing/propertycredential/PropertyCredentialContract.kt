/*
 * Defines the screen's contract. State is sealed, with loading, failed and loaded cases, and Event
 * is sealed, covering user actions and load results.
 */
package com.syverix.credentialing.propertycredential

import com.syverix.credentialing.domain.model.property.PropertyCredential

interface PropertyCredentialContract {
    sealed class State {
        object Loading : State()
        object LoadingError : State()
        /**
         * All flags default to false, so a new Loaded shows the list with no dialog, edit mode or
         * delete in progress. The data class copy can change one flag while keeping the rest.
         */
        data class Loaded(
            val data: List<PropertyCredential>,
            val isInEditMode: Boolean = false,
            val displayOnePropertyRequiredDialog: Boolean = false,
            val displayCancelShiftDialog: Boolean = false,
            val deleteInProgress: Boolean = false,
        ) : State()
    }

    sealed class Event {
        object OnLoad : Event()
        data class OnLoaded(val data: List<PropertyCredential>) : Event()
        data class OnLoadFailed(val reason: Exception) : Event()

        object OnAddClicked : Event()
        object OnEditClicked : Event()

        data class OnDeleteClicked(val property: PropertyCredential) : Event()
        data class OnDeleteFailed(val reason: Exception) : Event()

        object OnConfirmDialogMessage : Event()
        object OnDoneClicked : Event()
    }
}
