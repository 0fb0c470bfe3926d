/*
 * Drives the screen where a user accepts or declines a coverage policy, exposing an OAIViewState
 * through LiveData and a one-shot success event. Construction seeds a default state and starts
 * fetching the policy name from UserOAIRepository. Each repository call runs on the IO dispatcher
 * inside viewModelScope, and its failures are routed to a handler that shows a retry toast. Opting
 * in drives a processing flag and signals success, while the start-date and decline calls only
 * log.
 */
package com.syverix.credentialing.oai.accept

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.repository.UserOAIRepository
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.time.CurrentDateTimeProvider
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class OAIViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val userOAIRepository: UserOAIRepository,
    private val currentDateTimeProvider: CurrentDateTimeProvider,
    private val toastBroadcastSource: ToastBroadcastSource
) : ViewModel() {

    /**
     * Updates from coroutines use postValue, but each builds on the current value through copy, so
     * fields not named in the update are kept.
     */
    private val _state = MutableLiveData<OAIViewState>()
    val state: LiveData<OAIViewState>
        get() = _state

    /**
     * Fires once per successful opt-in and only after the repository call returns without
     * throwing.
     */
    val onSuccess = SingleLiveEvent<Unit>()

    init {
        // Seeded before loading starts so the later copy calls have a non-null value to build on.
        _state.value = OAIViewState()
        loadPolicyText()
    }

    fun loadPolicyText() {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            Timber.i("Failed to load policy text.")
            toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
        }
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            val policyName = userOAIRepository.getOaiSignatureName()
            // Only policyText changes, so a ctasEnabled flag already set by the screen survives
            // the load.
            _state.postValue(_state.value?.copy(policyText = policyName))
        }
    }

    fun enableCtas() {
        _state.value = _state.value?.copy(ctasEnabled = true)
    }

    fun updateOAICoverageOptIn() {
        // Set synchronously on the calling thread, so the UI can show progress before the
        // background request begins.
        _state.value = _state.value?.copy(processingRequest = true)

        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _state.postValue(_state.value?.copy(processingRequest = false))
            toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
        }
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            userOAIRepository.setOaiOptIn(optedIn = true)
            _state.postValue(_state.value?.copy(processingRequest = false))
            onSuccess.call()
        }
    }

    fun updateOAIStartedAt() {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            Timber.i("Failed to update OAI Started at date.")
            toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
        }
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            // The current time is formatted into a UI date string before it is sent, so the
            // repository receives text rather than a time object.
            val dateString = UiDateFormatterUtil.format(currentDateTimeProvider.now())
            userOAIRepository.submitOaiDate(dateString)
            Timber.i("OAI Started at successfully updated.")
        }
    }

    fun updateSelfCoverageStatus() {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            Timber.i("Failed to update Self Coverage status.")
            toastBroadcastSource.showError(R.string.unexpected_error_retry_message)
        }
        viewModelScope.launch(dispatcherProvider.io() + exceptionHandler) {
            // Declining self-coverage records the opt-in as false; unlike opting in, it changes no
            // view state and fires no event.
            userOAIRepository.setOaiOptIn(optedIn = false)
            Timber.i("Self Coverage status successfully updated.")
        }
    }
}
