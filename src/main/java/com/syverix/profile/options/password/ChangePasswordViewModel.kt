/*
 * Sends the password-change request once at a time and exposes its progress and failure as state.
 * On success it also fires a one-shot event.
 */
package com.syverix.profile.options.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.repository.ProfileRepository
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Asks the backend to e-mail the signed-in user a link to change the password. */
internal class ChangePasswordViewModel(
    private val profileRepository: ProfileRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    data class State(val requestInProgress: Boolean = false, val requestFailed: Boolean = false)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** Fires once the request was sent, for the confirmation screen. */
    val requestSent = SingleLiveEvent<Unit>()

    fun send() {
        /**
         * Drops taps while a request runs, so a double tap sends a single request.
         */
        if (mutableState.value.requestInProgress) return
        /**
         * A fresh State also clears an earlier requestFailed, hiding the old error while this
         * request runs.
         */
        mutableState.value = State(requestInProgress = true)
        viewModelScope.launch(dispatcherProvider.main()) {
            // Any exception from the repository counts as a failure; only whether it succeeded is
            // kept.
            val sent = withContext(dispatcherProvider.io()) { runCatching { profileRepository.requestPasswordChange() }.isSuccess }
            mutableState.value = State(requestFailed = !sent)
            if (sent) requestSent.call()
        }
    }
}
