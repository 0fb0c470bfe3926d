/*
 * Holds the list screen's state in a StateFlow that load() fills. load() sets Loading at once,
 * then fetches the contacts and the max-reached flag on the io dispatcher and publishes Loaded.
 * Both calls share one runCatching, so if either throws, the whole result is Error.
 */
package com.syverix.profile.options.emergencycontacts.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.usecase.profile.GetEmergencyContactsUseCase
import com.syverix.coredomain.usecase.profile.IsEmergencyContactsMaxReachedUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The user's emergency contacts, and whether another one may still be added. */
internal class EmergencyContactsViewModel(
    private val getEmergencyContactsUseCase: GetEmergencyContactsUseCase,
    private val isEmergencyContactsMaxReachedUseCase: IsEmergencyContactsMaxReachedUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    sealed class State {
        data object Loading : State()
        data object Error : State()
        data class Loaded(val contacts: List<EmergencyContact>, val canAdd: Boolean) : State()
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** Loads the list again, each time the screen is shown (a contact may have changed meanwhile). */
    fun load() {
        // Set synchronously, so the spinner shows before the coroutine starts.
        mutableState.value = State.Loading
        viewModelScope.launch(dispatcherProvider.main()) {
            mutableState.value = withContext(dispatcherProvider.io()) {
                runCatching {
                    // canAdd is true only while the maximum is not reached: isMaxReached returning
                    // false gives an Add button.
                    State.Loaded(getEmergencyContactsUseCase.getEmergencyContacts(), !isEmergencyContactsMaxReachedUseCase.isMaxReached())
                }.getOrDefault(State.Error)
            }
        }
    }
}
