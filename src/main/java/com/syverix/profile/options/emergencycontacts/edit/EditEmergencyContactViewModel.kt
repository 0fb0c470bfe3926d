/*
 * Drives the edit-emergency-contact screen as a reducer: each UI or internal event goes through
 * reduce, which returns a new State and may start a coroutine. OnInit stores the contact id and
 * loads the contact and its relationship options on the IO dispatcher. The loaded data comes back
 * as an InternalEvent and fills the form. Field edits update the form and drop the matching
 * validation error. Saving sends the form to the update use case, and the result becomes a success
 * signal, field errors, or a failure signal; retry and save need the id stored by OnInit.
 */
package com.syverix.profile.options.emergencycontacts.edit

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.analytics.usecase.SendEmergencyContactsAnalyticsEventUseCase
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.coredomain.model.profile.emergencycontacts.UpdateEmergencyContact
import com.syverix.coredomain.usecase.profile.GetEmergencyContactRelationshipUseCase
import com.syverix.coredomain.usecase.profile.GetEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.UpdateEmergencyContactUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for edit emergency contact screen
 */
class EditEmergencyContactViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getEmergencyContactUseCase: GetEmergencyContactUseCase,
    private val updateEmergencyContactUseCase: UpdateEmergencyContactUseCase,
    private val getEmergencyContactRelationshipUseCase: GetEmergencyContactRelationshipUseCase,
    private val sendEmergencyContactsAnalyticsEventUseCase: SendEmergencyContactsAnalyticsEventUseCase
) : MviViewModel<EditEmergencyContactContract.State, EditEmergencyContactContract.Event>(
    initialState = EditEmergencyContactContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * One-shot signals for the view, fired from reduce: success after an update completes, failure
     * after an update throws anything other than ValidationException.
     */
    val editEmergencyContactSuccess = SingleLiveEvent<Unit>()
    val editEmergencyContactFailure = SingleLiveEvent<Unit>()

    /**
     * Every branch returns a State; branches that start work do so as a side effect before
     * returning, and their results arrive later as InternalEvent values handled further down.
     */
    override fun reduce(
        state: EditEmergencyContactContract.State,
        event: EditEmergencyContactContract.Event
    ) = when (event) {
        is EditEmergencyContactContract.Event.OnInit -> {
            // The load is started here, but its data reaches state only through a later OnLoaded
            // or OnLoadingError event.
            getEmergencyContactData(event.id)
            state.copy(
                isLoading = true,
                emergencyContactId = event.id
            )
        }
        is EditEmergencyContactContract.Event.OnRetry -> {
            // The id is only known after OnInit; without it there is nothing to reload, so the
            // screen goes straight to the error state.
            if (state.emergencyContactId != null) {
                getEmergencyContactData(state.emergencyContactId)
                state.copy(
                    isLoading = true,
                    hasError = false
                )
            } else {
                state.copy(
                    isLoading = false,
                    hasError = true
                )
            }
        }
        is EditEmergencyContactContract.Event.OnNameValueChanged -> {
            // The ?. keeps validation null when no errors are shown; otherwise only the entry for
            // event.validationKey is removed, so other fields keep their messages.
            state.copy(
                form = state.form.copy(
                    name = event.value,
                    validation = state.form.validation?.removeFields(event.validationKey)
                )
            )
        }
        is EditEmergencyContactContract.Event.OnPhoneValueChanged -> {
            // Same rule as the name field: only this field's validation entry is cleared.
            state.copy(
                form = state.form.copy(
                    phone = event.value,
                    validation = state.form.validation?.removeFields(event.validationKey)
                )
            )
        }
        is EditEmergencyContactContract.Event.OnRelationshipSelected -> {
            // Same rule as the other fields: only this field's validation entry is cleared.
            state.copy(
                form = state.form.copy(
                    selectedRelationship = event.relationship,
                    validation = state.form.validation?.removeFields(event.validationKey)
                )
            )
        }
        // isLoading is set to true right away and stays true until Success, ValidationError or
        // UnknownError clears it; a missing contact id instead shows the error state without
        // making a request.
        EditEmergencyContactContract.Event.OnSaveClicked -> {
            if (state.emergencyContactId != null) {
                // The state passed here is the one before this event, but the returned copy leaves
                // the form unchanged, so the request carries the form as shown.
                editEmergencyContact(state, state.emergencyContactId)
                state.copy(
                    isLoading = true,
                    hasError = false
                )
            } else {
                state.copy(
                    isLoading = false,
                    hasError = true
                )
            }
        }
        EditEmergencyContactContract.Event.OnTrackScreen -> {
            // Tracking runs in the background and the state is returned unchanged.
            trackEmergencyContactsEvent()
            state
        }
        is InternalEvent.OnLoaded -> {
            // The loaded contact seeds every editable form field and the list of choices, and is
            // also kept whole in emergencyContact.
            state.copy(
                isLoading = false,
                form = state.form.copy(
                    name = event.emergencyContact.name,
                    phone = event.emergencyContact.phone,
                    selectedRelationship = event.emergencyContact.relationship,
                    availableRelationships = event.relationships
                ),
                emergencyContact = event.emergencyContact
            )
        }
        is InternalEvent.EditEmergencyContactSuccess -> {
            // Success is emitted before the state update is returned, so observers may act on it
            // before isLoading is cleared.
            editEmergencyContactSuccess.call()
            state.copy(
                isLoading = false,
                hasError = false
            )
        }
        is InternalEvent.OnLoadingError -> {
            state.copy(
                isLoading = false,
                hasError = true
            )
        }
        is InternalEvent.ValidationError -> {
            // Errors go into the form rather than hasError, so the form stays visible with
            // per-field messages.
            state.copy(
                isLoading = false,
                form = state.form.copy(
                    validation = event.exception
                )
            )
        }
        is InternalEvent.UnknownError -> {
            // hasError stays false so the form is kept on screen; the failure is reported only
            // through the one-shot event.
            editEmergencyContactFailure.call()
            state.copy(
                isLoading = false,
                hasError = false
            )
        }
        else -> state
    }

    /**
     * Sends the edit-screen-viewed analytics event on the IO dispatcher; the handler logs any
     * failure as a warning instead of letting it propagate in the scope.
     */
    private fun trackEmergencyContactsEvent() {
        // UncaughtExceptionHandler to avoid breaking the app in case of error
        val uncaughtExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.w(throwable)
        }

        viewModelScope.launch(
            dispatcherProvider.io() + uncaughtExceptionHandler
        ) {
            sendEmergencyContactsAnalyticsEventUseCase
                .execute(AnalyticsEvent.EmergencyContacts
                    .EmergencyContactsEventType
                    .EDIT_SCREEN_VIEWED
                )
        }
    }

    /**
     * Posts the form to the update use case and reports the outcome through sendEvent.
     * ValidationException is caught first, so the general Exception branch does not absorb it. If
     * no relationship is selected, the !! throws before the call, and the general catch reports
     * UnknownError.
     */
    fun editEmergencyContact(
        state: EditEmergencyContactContract.State,
        id: String
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                updateEmergencyContactUseCase.updateEmergencyContact(
                    id = id,
                    updateEmergencyContact = UpdateEmergencyContact(
                        name = state.form.name,
                        phone = state.form.phone,
                        relationship = state.form.selectedRelationship!!
                    )
                )
                sendEvent(
                    InternalEvent.EditEmergencyContactSuccess
                )
            } catch (exception: ValidationException) {
                sendEvent(
                    InternalEvent.ValidationError(exception)
                )
            } catch (exception: Exception) {
                sendEvent(
                    InternalEvent.UnknownError
                )
            }
        }
    }

    /**
     * Fetches the contact and then the relationship list, one after the other. If either throws, a
     * single OnLoadingError is sent and no partial OnLoaded is emitted.
     */
    fun getEmergencyContactData(
        id: String
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val emergencyContact = getEmergencyContactUseCase.getEmergencyContact(id)
                val relationships = getEmergencyContactRelationshipUseCase.getRelationships()

                sendEvent(
                    InternalEvent.OnLoaded(
                        emergencyContact = emergencyContact,
                        relationships = relationships
                    )
                )
            } catch (exception: Exception) {
                sendEvent(
                    InternalEvent.OnLoadingError(
                        exception
                    )
                )
            }
        }
    }

    /**
     * Events produced by this view model itself, carrying the results of its coroutines back into
     * reduce.
     */
    sealed class InternalEvent : EditEmergencyContactContract.Event.Internal() {

        data class OnLoadingError(val exception: Exception) : InternalEvent()

        /**
         * Carries both results together so that one reduce step fills the form and its choices at
         * once.
         */
        class OnLoaded(
            val emergencyContact: EmergencyContact,
            val relationships: List<EmergencyContactRelationship>
        ) : InternalEvent()

        data class ValidationError(val exception: ValidationException) : InternalEvent()

        object UnknownError : InternalEvent()

        /**
         * This object extends the contract's Internal event directly rather than InternalEvent,
         * yet reduce still matches it by its own type.
         */
        object EditEmergencyContactSuccess : EditEmergencyContactContract.Event.Internal()
    }
}
