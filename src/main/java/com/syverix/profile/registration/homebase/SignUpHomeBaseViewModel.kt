/*
 * Runs the home-base (zip code) sign-up step as an MVI view model. UI events and results from
 * background work both go through reduce, which returns the next State and may start a coroutine
 * on the IO dispatcher. Each coroutine reports back by sending an InternalEvent, so every async
 * result becomes another pass through reduce. One-shot signals such as navigation, errors and
 * location requests go out through SingleLiveEvent fields, not State. Submitting a zip first
 * checks whether it is supported. A supported zip is saved and leads on; an unsupported one shows
 * a not-supported state, and its "first to know" path saves the zip anyway.
 */
package com.syverix.profile.registration.homebase

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.coroutines.debounce
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.usecase.suggestions.GetZipCodeNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetZipCodeSuggestionsUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.usecase.homebase.IsHomeBaseSupportedUseCase
import com.syverix.profile.domain.usecase.homebase.UpdateHomeBaseUseCase
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.uiToolkit.form.ValidationUtil
import kotlinx.coroutines.launch
import timber.log.Timber

class SignUpHomeBaseViewModel(
        private val dispatcherProvider: DispatcherProvider,
        private val isHomeBaseSupportedUseCase: IsHomeBaseSupportedUseCase,
        private val updateHomeBaseUseCase: UpdateHomeBaseUseCase,
        private val getZipCodeSuggestionsUseCase: GetZipCodeSuggestionsUseCase,
        private val getZipCodeNearbySuggestionsUseCase: GetZipCodeNearbySuggestionsUseCase,
        private val analyticsManager: AnalyticsManager
) : MviViewModel<SignUpHomeBaseContract.State, SignUpHomeBaseContract.Event>(
        SignUpHomeBaseContract.State(),
        dispatcherProvider.main(),
        dispatcherProvider.default()
) {

    /**
     * These one-shot signals are fired with call() from inside reduce and are kept out of State.
     */
    val navigateNext = SingleLiveEvent<Unit>()
    val navigateToExplore = SingleLiveEvent<Unit>()
    val onUnexpectedError = SingleLiveEvent<Unit>()
    val requestLocation = SingleLiveEvent<Unit>()

    /**
     * The check runs off the main thread. Its answer returns as HomeBaseSupported, which carries
     * the zip so reduce can hand it to submitHomeBase. A ValidationException is caught first and
     * becomes a ValidationError stored on the form; any other Exception becomes UnknownError.
     */
    fun checkHomeBaseIsSupported(zipCode: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val value = isHomeBaseSupportedUseCase.execute(zipCode)
                sendEvent(InternalEvent.HomeBaseSupported(zipCode, value))
            } catch (exception: ValidationException) {
                Timber.e(exception)
                sendEvent(InternalEvent.ValidationError(exception))
            } catch (exception: Exception) {
                Timber.e(exception)
                sendEvent(InternalEvent.UnknownError)
            }
        }
    }

    fun fetchNearbyAddressSuggestions(coordinates: Coordinates) {
        // A failure in the nearby lookup is only logged; it produces no event and the list
        // stays null.
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val suggestions = getZipCodeNearbySuggestionsUseCase.execute(coordinates)
                sendEvent(InternalEvent.OnAddressSuggestionsUpdated(suggestions))
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    override fun reduce(
            state: SignUpHomeBaseContract.State,
            event: SignUpHomeBaseContract.Event
    ): SignUpHomeBaseContract.State {
        return when (event) {
            is SignUpHomeBaseContract.Event.OnZipCodeChanged -> {
                // Tracked on every zip change, valid or not.
                analyticsManager.track(AnalyticsEvent.SignUp.SignUpHomeBaseManualZipEntry)

                // An invalid zip starts the debounced suggestion lookup and resets the list to
                // null until results arrive. A valid zip only hides the suggestions, and both
                // branches clear any earlier validation error.
                if (!ValidationUtil.isValidZipCode(event.value)) {
                    getAddressSuggestions(event.value)
                    state.copy(
                            validationException = null,
                            showSuggestions = true,
                            addressSuggestions = null
                    )
                } else {
                    state.copy(validationException = null, showSuggestions = false)
                }
            }
            is SignUpHomeBaseContract.Event.Analytics -> {
                analyticsManager.track(event.event)
                state
            }
            is SignUpHomeBaseContract.Event.OnTryAnotherZipClicked -> {
                analyticsManager.track(AnalyticsEvent.SignUp.SignUpNotInAreaAlternateZipCodeTapped)
                // Clears the not-supported state and progress so the user is back at zip entry.
                state.copy(inProgress = false, displayHomeBaseNotSupported = false)
            }
            is SignUpHomeBaseContract.Event.OnAddressSuggestionClicked -> {
                analyticsManager.track(AnalyticsEvent.SignUp.SignUpHomeBaseSearchResultTapped)
                // NEAR_ME asks the UI for a location through requestLocation; the answer comes
                // back as OnLocationReceived. Any other suggestion just closes the list.
                if (event.suggestion.type == AddressSuggestionType.NEAR_ME) {
                    requestLocation.call()
                    state.copy(showSuggestions = true, addressSuggestions = null)
                } else {
                    state.copy(showSuggestions = false)
                }
            }
            is SignUpHomeBaseContract.Event.OnLocationReceived -> {
                // Null coordinates give an empty list rather than null, so "no results" differs
                // from the null "not loaded yet" value that the non-null branch sets.
                if (event.coordinates != null) {
                    fetchNearbyAddressSuggestions(event.coordinates)
                    state.copy(showSuggestions = true, addressSuggestions = null)
                } else {
                    state.copy(showSuggestions = true, addressSuggestions = emptyList())
                }
            }
            is SignUpHomeBaseContract.Event.OnZipCodeSubmitted -> {
                // Only marks progress here; the outcome arrives later as HomeBaseSupported,
                // ValidationError or UnknownError.
                checkHomeBaseIsSupported(event.zipCode)
                state.copy(inProgress = true)
            }
            is InternalEvent.OnAddressSuggestionsUpdated -> {
                state.copy(addressSuggestions = event.suggestions)
            }
            is InternalEvent.HomeBaseSupported -> {
                // When the zip is supported it is saved right away and inProgress stays true
                // through the save. When it is not, progress stops and the not-supported state is
                // shown.
                if (event.value) {
                    submitHomeBase(state, event.zipCode)
                    state.copy(
                            inProgress = true,
                            displayWeWillKeepYouPosted = false,
                            validationException = null
                    )
                } else {
                    analyticsManager.track(AnalyticsEvent.SignUp.SignUpNotInAreaViewed)
                    state.copy(inProgress = false, displayHomeBaseNotSupported = true)
                }
            }
            is SignUpHomeBaseContract.Event.OnBeTheFirstToKnowClicked -> {
                analyticsManager.track(AnalyticsEvent.SignUp.SignUpNotInAreaFirstToKnowButtonTapped)

                // Saves the zip even though the area is unsupported. submitHomeBase reads
                // displayHomeBaseNotSupported from this pre-event state, and that flag is true
                // while the not-supported state is shown. So a successful save leads to
                // displayWeWillKeepYouPosted instead of navigateNext.
                submitHomeBase(state, event.zipCode)
                state.copy(
                        inProgress = true,
                        displayWeWillKeepYouPosted = false,
                        validationException = null
                )
            }
            is InternalEvent.UnknownError -> {
                onUnexpectedError.call()
                // A generic failure is surfaced through onUnexpectedError. It also clears progress
                // and the keep-posted state but leaves validationException as it was.
                state.copy(inProgress = false, displayWeWillKeepYouPosted = false)
            }
            is InternalEvent.ValidationError -> {
                state.copy(
                        inProgress = false,
                        displayWeWillKeepYouPosted = false,
                        validationException = event.exception
                )
            }
            is InternalEvent.SubmitHomeBaseSuccess -> {
                // This flag was captured when the save started, not read from the current state.
                if (event.isHomeBaseSupported) {
                    navigateNext.call()
                    state.copy(inProgress = false)
                } else {
                    state.copy(inProgress = false, displayWeWillKeepYouPosted = true)
                }
            }
            is SignUpHomeBaseContract.Event.OnExploreShiftsClicked -> {
                navigateToExplore.call()
                state
            }
            else -> {
                state
            }
        }
    }

    fun submitHomeBase(state: SignUpHomeBaseContract.State, zipCode: String) {
        // Computed from the passed state before the coroutine starts. For example,
        // displayHomeBaseNotSupported false gives true here, and a successful save then navigates
        // next.
        val isHomeBaseSupported = !state.displayHomeBaseNotSupported
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // Any ValidationException is caught first and stored as a validation error; any
                // other Exception becomes UnknownError, as in checkHomeBaseIsSupported.
                updateHomeBaseUseCase.execute(zipCode, true)
                sendEvent(InternalEvent.SubmitHomeBaseSuccess(isHomeBaseSupported))
            } catch (exception: ValidationException) {
                Timber.e(exception)
                sendEvent(InternalEvent.ValidationError(exception))
            } catch (exception: Exception) {
                Timber.e(exception)
                sendEvent(InternalEvent.UnknownError)
            }
        }
    }

    // Debounced zip code suggestion lookup while the user types
    private val getAddressSuggestions =
            debounce<String>(viewModelScope, dispatcherProvider.io()) {
                // Results are sent in the same OnAddressSuggestionsUpdated event as the nearby
                // lookup, so whichever result is reduced last sets the list.
                val suggestions = getZipCodeSuggestionsUseCase.execute(it)
                sendEvent(InternalEvent.OnAddressSuggestionsUpdated(suggestions))
            }

    /**
     * These are sent only by this class's coroutines. Because they extend Event.Internal, reduce
     * handles them alongside the contract's UI events.
     */
    sealed class InternalEvent : SignUpHomeBaseContract.Event.Internal() {
        data class HomeBaseSupported(val zipCode: String, val value: Boolean) : InternalEvent()
        data class ValidationError(val exception: ValidationException) : InternalEvent()
        object UnknownError : InternalEvent()
        data class SubmitHomeBaseSuccess(val isHomeBaseSupported: Boolean) : InternalEvent()
        data class OnAddressSuggestionsUpdated(
                val suggestions: List<AddressSuggestion>
        ) : InternalEvent()
    }
}
