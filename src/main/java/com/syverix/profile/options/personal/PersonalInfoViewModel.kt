/*
 * Exposes the personal-info state as a read-only StateFlow and refreshes it on each load call. The
 * use case runs on the io dispatcher, and the result is published from the main dispatcher.
 */
package com.syverix.profile.options.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.foundation.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the account's personal details each time the screen asks for them. */
internal class PersonalInfoViewModel(
    private val getPersonalInfoUiModel: GetPersonalInfoUiModel,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress until the first load finishes.
     */
    private val mutableState = MutableStateFlow<PersonalInfoContract.State>(PersonalInfoContract.State.Loading)
    val state: StateFlow<PersonalInfoContract.State> = mutableState.asStateFlow()

    fun load() {
        // Resetting first means a retry from Error shows the loading view again.
        mutableState.value = PersonalInfoContract.State.Loading
        viewModelScope.launch(dispatcherProvider.main()) {
            // runCatching turns any thrown failure into null, which the next step maps to Error.
            val data = withContext(dispatcherProvider.io()) { runCatching { getPersonalInfoUiModel() }.getOrNull() }
            mutableState.value = data?.let { PersonalInfoContract.State.Loaded.WebOnboarding(it) }
                ?: PersonalInfoContract.State.Error
        }
    }
}
