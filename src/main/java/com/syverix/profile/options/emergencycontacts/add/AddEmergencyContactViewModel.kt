/*
 * Keeps the add-contact form's state as a reducer over events. User input, Save and retry arrive
 * as public events, while the loading and saving coroutines report back through sendEvent as
 * private internal events. Relationships load once at creation and again on each retry; Save
 * submits a copy of the current form on the io dispatcher. Backend validation errors land in the
 * form's validation field. Success and other failures fire one-shot events that the fragment turns
 * into toasts and navigation.
 */
package com.syverix.profile.options.emergencycontacts.add

import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.coredomain.usecase.profile.AddEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.GetEmergencyContactRelationshipUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactContract.Event
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactContract.State
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.launch

/**
 * A new emergency contact, entered on the edit screen's form: the relationships come from the
 * backend's configuration, Save adds the contact.
 */
class AddEmergencyContactViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val addEmergencyContactUseCase: AddEmergencyContactUseCase,
    private val getEmergencyContactRelationshipUseCase: GetEmergencyContactRelationshipUseCase,
) : MviViewModel<State, Event>(State(isLoading = true), dispatcherProvider.main(), dispatcherProvider.default()) {

    /**
     * Fired from reduce, on Added and on UnknownError only; they carry no data.
     */
    val addEmergencyContactSuccess = SingleLiveEvent<Unit>()
    val addEmergencyContactFailure = SingleLiveEvent<Unit>()

    /**
     * Starts the first load at once; the initial state already has isLoading set, so progress
     * shows until OnLoaded or OnLoadingError arrives.
     */
    init {
        loadRelationships()
    }

    /**
     * Each branch returns the next state. Field edits remove only that field's entry from the
     * backend validation: after a save rejected with name and phone errors, typing a name clears
     * the name message while the phone message stays. A null validation stays null.
     */
    override fun reduce(state: State, event: Event): State = when (event) {
        Event.OnRetry -> {
            loadRelationships()
            state.copy(isLoading = true, hasError = false)
        }
        is Event.OnNameValueChanged ->
            state.copy(form = state.form.copy(name = event.value, validation = state.form.validation?.removeFields(event.validationKey)))
        is Event.OnPhoneValueChanged ->
            state.copy(form = state.form.copy(phone = event.value, validation = state.form.validation?.removeFields(event.validationKey)))
        is Event.OnRelationshipSelected -> state.copy(
            form = state.form.copy(selectedRelationship = event.relationship, validation = state.form.validation?.removeFields(event.validationKey))
        )
        // The form is taken as it is at the click, so edits made while the request runs do not
        // change what is sent.
        Event.OnSaveClicked -> {
            add(state.form)
            state.copy(isLoading = true)
        }
        is InternalEvent.OnLoaded -> state.copy(isLoading = false, form = state.form.copy(availableRelationships = event.relationships))
        InternalEvent.OnLoadingError -> state.copy(isLoading = false, hasError = true)
        is InternalEvent.ValidationError -> state.copy(isLoading = false, form = state.form.copy(validation = event.exception))
        InternalEvent.Added -> {
            addEmergencyContactSuccess.call()
            state.copy(isLoading = false)
        }
        InternalEvent.UnknownError -> {
            addEmergencyContactFailure.call()
            state.copy(isLoading = false)
        }
        else -> state
    }

    /**
     * Any failure of the use case becomes OnLoadingError, which moves the screen to its retry
     * state; a success carries the relationships into the form.
     */
    private fun loadRelationships() {
        viewModelScope.launch(dispatcherProvider.io()) {
            sendEvent(runCatching { InternalEvent.OnLoaded(getEmergencyContactRelationshipUseCase.getRelationships()) }
                .getOrDefault(InternalEvent.OnLoadingError))
        }
    }

    /**
     * ValidationException is caught before the general Exception, so the backend's field errors go
     * back into the form instead of the generic failure toast.
     */
    private fun add(form: State.Form) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // Save is offered only once a relationship is chosen (the screen's form validates it).
                addEmergencyContactUseCase.addEmergencyContact(AddEmergencyContact(form.name, form.phone, form.selectedRelationship!!))
                sendEvent(InternalEvent.Added)
            } catch (exception: ValidationException) {
                sendEvent(InternalEvent.ValidationError(exception))
            } catch (exception: Exception) {
                sendEvent(InternalEvent.UnknownError)
            }
        }
    }

    /**
     * Events that only this class sends; extending Event.Internal lets them pass through the same
     * reduce as the user's events.
     */
    private sealed class InternalEvent : Event.Internal() {
        data class OnLoaded(val relationships: List<EmergencyContactRelationship>) : InternalEvent()
        data object OnLoadingError : InternalEvent()
        data class ValidationError(val exception: ValidationException) : InternalEvent()
        data object Added : InternalEvent()
        data object UnknownError : InternalEvent()
    }
}
