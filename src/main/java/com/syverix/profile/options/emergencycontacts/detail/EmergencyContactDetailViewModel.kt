/*
 * Runs the emergency contact detail screen as a reducer. User events (init, retry, remove, edit)
 * update State and launch IO coroutines. Those coroutines report back through sendEvent with
 * InternalEvent values, which reduce folds into the loading, error or loaded state. The id from
 * OnInit is kept so that OnRetry can reload. Navigation and toasts are one-shot effects outside
 * State.
 */
package com.syverix.profile.options.emergencycontacts.detail

import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.usecase.profile.GetEmergencyContactUseCase
import com.syverix.coredomain.usecase.profile.RemoveEmergencyContactUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.profile.R
import kotlinx.coroutines.launch

internal class EmergencyContactDetailViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getEmergencyContactUseCase: GetEmergencyContactUseCase,
    private val removeEmergencyContactUseCase: RemoveEmergencyContactUseCase,
    private val toastBroadcastSource: ToastBroadcastSource,
) : MviViewModel<EmergencyContactDetailContract.State, EmergencyContactDetailContract.Event>(
    EmergencyContactDetailContract.State(),
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {

    /**
     * One-shot signals for the screen: navigateBack fires after a successful removal, and
     * navigateEdit carries the loaded contact's id.
     */
    val navigateBack = SingleLiveEvent<Unit>()
    val navigateEdit = SingleLiveEvent<String>()

    override fun reduce(
        state: EmergencyContactDetailContract.State,
        event: EmergencyContactDetailContract.Event
    ): EmergencyContactDetailContract.State {
        // Each branch returns a State, and any work such as a load is launched here before the
        // copy is returned.
        return when (event) {
            is EmergencyContactDetailContract.Event.OnInit -> {
                getEmergencyContact(event.id)
                state.copy(
                    isLoading = true,
                    emergencyContactId = event.id,
                )
            }
            is EmergencyContactDetailContract.Event.OnRetry -> {
                // A retry before OnInit has no id to reload, so the state comes back unchanged and
                // no request starts.
                val emergencyContactId = state.emergencyContactId
                if (emergencyContactId != null) {
                    getEmergencyContact(emergencyContactId)
                    state.copy(isLoading = true, hasError = false)
                } else {
                    state
                }
            }
            is EmergencyContactDetailContract.Event.OnRemoveConfirmed -> {
                // Removal needs a loaded contact. While loading, or after a failed load, the
                // confirm is ignored.
                val emergencyContact = state.emergencyContact
                if (emergencyContact != null) {
                    removeEmergencyContact(id = emergencyContact.id)
                    state.copy(isLoading = true)
                } else {
                    state
                }
            }
            is EmergencyContactDetailContract.Event.OnEdit -> {
                val emergencyContact = state.emergencyContact
                if (emergencyContact != null) {
                    // Navigation is a one-shot event, not part of the state, so it won't fire
                    // again when the state is re-rendered. Posted: reduce runs off the main thread.
                    navigateEdit.postValue(emergencyContact.id)
                }
                state
            }
            is InternalEvent.OnLoaded -> {
                // This clears isLoading but does not touch hasError; only OnRetry, OnRemovingError
                // and OnRemoved reset it.
                state.copy(isLoading = false, emergencyContact = event.emergencyContact)
            }
            is InternalEvent.OnLoadingError -> {
                state.copy(isLoading = false, hasError = true)
            }
            is InternalEvent.OnRemovingError -> {
                // A failed removal only shows a toast. The loaded contact stays in state and
                // hasError stays false, so the screen does not switch to the loading-error state.
                toastBroadcastSource.showError(R.string.generic_api_error)
                state.copy(isLoading = false, hasError = false)
            }
            is InternalEvent.OnRemoved -> {
                toastBroadcastSource.showSuccess(R.string.emergency_contact_removed)
                navigateBack.call()
                state.copy(isLoading = false, hasError = false)
            }
            else -> state
        }
    }

    fun removeEmergencyContact(id: String) {
        // The removal runs on the IO dispatcher. Any Exception from the use case becomes
        // OnRemovingError, so reduce gets an event that clears isLoading.
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                removeEmergencyContactUseCase.removeEmergencyContact(id)
                sendEvent(InternalEvent.OnRemoved)
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnRemovingError(e))
            }
        }
    }

    /**
     * The same pattern as removal: success sends OnLoaded with the contact, and any Exception
     * sends OnLoadingError.
     */
    fun getEmergencyContact(id: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val emergencyContact = getEmergencyContactUseCase.getEmergencyContact(id)
                sendEvent(InternalEvent.OnLoaded(emergencyContact))
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnLoadingError(e))
            }
        }
    }

    // Events raised by this view model's own background work.
    sealed class InternalEvent {
        /**
         * Each nested class extends Event.Internal, not InternalEvent. That lets the classes pass
         * through sendEvent as Event values, and reduce matches them by type.
         */
        data class OnLoaded(
            val emergencyContact: EmergencyContact,
        ) : EmergencyContactDetailContract.Event.Internal()
        data class OnLoadingError(private val exception: Exception) : EmergencyContactDetailContract.Event.Internal()
        object OnRemoved : EmergencyContactDetailContract.Event.Internal()
        data class OnRemovingError(private val exception: Exception) : EmergencyContactDetailContract.Event.Internal()
    }
}
