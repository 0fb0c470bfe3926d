/*
 * Holds the view state and address-suggestion list for a home-base zip confirmation screen,
 * exposing both as read-only LiveData. Typing goes through onZipCodeEntryChanged; submitting goes
 * through validateZip, which either sets a string-resource error or calls confirm. confirm marks
 * the request as processing, saves the zip through ProfileRepository on the io dispatcher, then
 * posts success or failure.
 */
package com.syverix.profile.registration.homebase.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.R
import com.syverix.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.launch

class HomeBaseConfirmationViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val profileRepository: ProfileRepository
) : ViewModel() {
    private val _state = MutableLiveData<HomeBaseConfirmationViewState>()
    private val _addressSuggestions = MutableLiveData<List<AddressSuggestion>?>()

    val addressSuggestions: LiveData<List<AddressSuggestion>?> = _addressSuggestions
    val state: LiveData<HomeBaseConfirmationViewState>
        get() {
            return _state
        }

    init {
        // Seeds a default state so every later `_state.value?.copy(...)` has something to copy;
        // without it each update would yield null.
        _state.value = HomeBaseConfirmationViewState()
    }

    /**
     * Allows the user to confirm their home base.
     *
     * @param zip zip code
     */
    fun confirm(zip: String) {
        // Set synchronously, so this runs on the main thread; earlier success, failure and error
        // fields are cleared before the new attempt.
        _state.value = _state.value?.copy(
            processingRequest = true,
            requestSuccessful = false,
            requestFailed = false,
            errorInfo = null
        )

        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                profileRepository.saveHomeBase(zip)

                // Uses postValue rather than value because this block runs on the io dispatcher,
                // off the main thread.
                _state.postValue(
                    _state.value?.copy(
                        processingRequest = false,
                        requestSuccessful = true
                    )
                )
            } catch (ex: ValidationException) {
                // The ValidationException is kept in errorInfo for the view; this catch must stay
                // ahead of the general Exception catch to be reached.
                _state.postValue(
                    _state.value?.copy(
                        processingRequest = false,
                        requestFailed = true,
                        errorInfo = ex
                    )
                )
            } catch (ex: Exception) {
                _state.postValue(
                    _state.value?.copy(
                        processingRequest = false,
                        requestFailed = true,
                        errorInfo = null
                    )
                )
            }
        }
    }

    /**
     * Clears the address suggestions.
     */
    fun clearAddressSuggestions() {
        _addressSuggestions.value = null
    }

    /**
     * Validates the zip code entry, blocks the request if not valid.
     *
     * @param zip
     */
    fun validateZip(zip: String) {
        if (zip.isBlank()) {
            _state.value = _state.value?.copy(zipEntryErrorResId = R.string.zipcode_is_required)
            return
        }

        // Only length is checked: "1234" gets zip_code_invalid, while "12345" or any longer string
        // goes on to confirm.
        if (zip.length < 5) {
            _state.value = _state.value?.copy(zipEntryErrorResId = R.string.zip_code_invalid)
            return
        }

        confirm(zip)
    }

    /**
     * Sets the list of address suggestions.
     *
     * @param suggestions
     */
    fun setAddressSuggestions(suggestions: List<AddressSuggestion>) {
        _addressSuggestions.value = suggestions
    }

    /**
     * Should be notified when data has changed in the zip code entry field so that
     * the view state can be updated appropriately.
     *
     * @param zipCodeEntry
     */
    fun onZipCodeEntryChanged(zipCodeEntry: String) {
        // A blank entry also empties the suggestions; every change clears requestFailed and the
        // zip error so old messages vanish while typing.
        if (zipCodeEntry.isBlank()) {
            _addressSuggestions.value = null
        }

        _state.value = _state.value?.copy(
            requestFailed = false,
            zipEntryErrorResId = null
        )
    }
}
