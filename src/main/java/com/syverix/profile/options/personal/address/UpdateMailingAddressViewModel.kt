/*
 * Backs the mailing address edit screen as a state machine: views and background coroutines both
 * send Events, and reduce turns each event plus the current FormState into the next one. OnInit
 * starts loadFormData, whose IO coroutine reports back with OnFormDataLoaded or
 * OnFailedToLoadFormData, moving Loading to Loaded or Error. In Loaded, street input and focus
 * start suggestion lookups, suggestion clicks fill the form or ask the view for a location, and a
 * save click launches the update. Coroutines never edit state directly; they send events so that
 * every change passes through reduce.
 */
package com.syverix.profile.options.personal.address

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.coroutines.debounce
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.model.profile.MailingAddress
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.profile.domain.repository.ProfileRepository
import com.syverix.profile.webonboarding.mailingaddress.toAddressUi
import com.syverix.profile.webonboarding.mailingaddress.toMailingAddress
import com.syverix.toast.ToastBroadcastSource
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.uiToolkit.form.address.model.AddressUi
import kotlinx.coroutines.launch

class UpdateMailingAddressViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val accountRepository: AccountRepository,
    private val profileRepository: ProfileRepository,
    private val getAvailableStatesUseCase: GetAvailableStatesUseCase,
    private val getStreetAddressSuggestionsUseCase: GetStreetAddressSuggestionsUseCase,
    private val getStreetAddressNearbySuggestionsUseCase: GetStreetAddressNearbySuggestionsUseCase,
    private val saveAddressSuggestionUseCase: SaveAddressSuggestionUseCase,
    private val toastBroadcastSource: ToastBroadcastSource,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<UpdateMailingAddressViewModel.FormState, UpdateMailingAddressViewModel.Event>(
    initialState = UpdateMailingAddressViewModel.FormState.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * Fired only when a NEAR_ME suggestion is clicked; the location comes back as
     * OnLocationReceived, handled in handleOnLocationReceived.
     */
    val getLocation = SingleLiveEvent<Unit>()
    /**
     * Fired only from the IO coroutine in saveForm, after the update, toast and analytics call all
     * succeed.
     */
    val navigateBack = SingleLiveEvent<Unit>()

    /**
     * Each call passes the latest street text through debounce; results are not applied here but
     * sent as UpdateSuggestions, so reduce stores them in whatever Loaded state is current when
     * they arrive.
     */
    private var getSuggestionsJob: (String) -> Unit = debounce(
        coroutineScope = viewModelScope,
        coroutineContext = dispatcherProvider.io(),
        destinationFunction = { query: String ->
            val suggestions = getStreetAddressSuggestionsUseCase.execute(query)
            sendEvent(Event.UpdateSuggestions(suggestions))
        }
    )

    /**
     * Any event not matched for the current state returns that state unchanged, so for example
     * OnSaveClick while Loading and OnInit while Loaded are ignored, and late UpdateSuggestions
     * are dropped outside Loaded.
     */
    override fun reduce(state: FormState, event: Event) = when (state) {
        is FormState.Loading -> when (event) {
            is Event.OnInit -> loadFormData()
            is Event.OnFailedToLoadFormData -> FormState.Error
            is Event.OnFormDataLoaded -> FormState.Loaded(
                initialData = event.initialData,
                availableStates = event.availableStates
            )
            else -> state
        }
        is FormState.Error -> when (event) {
            is Event.OnInit -> loadFormData()
            else -> state
        }
        is FormState.Loaded -> when (event) {
            is Event.OnStreetFocused -> if (event.isFocused) {
                // Gaining focus reruns the same street check as typing, so focusing an unedited
                // street shows no list.
                refreshSuggestions(state)
            } else {
                state.copy(isShowSuggestions = false)
            }
            is Event.UpdateSuggestions -> state.copy(addressSuggestions = event.suggestions)
            is Event.OnSuggestionClicked -> applySuggestion(state, event.suggestion)
            is Event.OnLocationReceived -> handleOnLocationReceived(state, event)
            is Event.OnStreetInput -> refreshSuggestions(
                state.copy(form = state.form.copy(streetAddress = event.street))
            )
            is Event.OnSaveClick -> saveForm(state.copy(form = event.addressUi))
            is Event.OnRequestError -> state.copy(
                isRequestInProgress = false,
                isRequestFailed = true
            )
            else -> state
        }
    }

    /**
     * A lookup runs only when the street differs from the loaded address; with initial "12 Main
     * St" and form text "12 Main St" the list is hidden instead. Setting addressSuggestions to
     * null marks a lookup in flight, unlike the empty list used when no location is available.
     */
    fun refreshSuggestions(loaded: FormState.Loaded): FormState {
        return if (loaded.form.streetAddress != loaded.initialData.streetAddress) {
            getSuggestionsJob.invoke(loaded.form.streetAddress)
            loaded.copy(addressSuggestions = null, isShowSuggestions = true)
        } else {
            loaded.copy(isShowSuggestions = false)
        }
    }

    /**
     * With no location the list is shown at once as empty and no lookup runs; otherwise
     * suggestions are cleared to null until the nearby lookup sends UpdateSuggestions.
     */
    fun handleOnLocationReceived(
        state: FormState.Loaded,
        event: Event.OnLocationReceived
    ): FormState {
        return if (event.location != null) {
            viewModelScope.launch(dispatcherProvider.io()) {
                val suggestions = getStreetAddressNearbySuggestionsUseCase.execute(event.location)
                sendEvent(Event.UpdateSuggestions(suggestions))
            }
            state.copy(addressSuggestions = null, isShowSuggestions = true)
        } else {
            state.copy(addressSuggestions = emptyList(), isShowSuggestions = true)
        }
    }

    fun applySuggestion(
        state: FormState.Loaded,
        suggestion: AddressSuggestion
    ): FormState {
        // "Near me" asks the view for the device location instead of filling the form
        if (suggestion.type == AddressSuggestionType.NEAR_ME) {
            getLocation.call()
            return state.copy(addressSuggestions = null, isShowSuggestions = true)
        }

        // HOME_BASE suggestions are applied without being passed to the save use case; every other
        // non-NEAR_ME type is saved before the form is filled.
        if (suggestion.type != AddressSuggestionType.HOME_BASE) {
            saveAddressSuggestionUseCase.execute(suggestion)
        }

        // Each form field falls back to its current value when the suggestion lacks it. The state
        // is matched by abbreviation against availableStates, so a suggestion with "TX" keeps the
        // current state if "TX" is not in that list.
        val recentUiStates = state.availableStates
        val initialAddressUi = state.form
        return state.copy(
            form = initialAddressUi.copy(
                streetAddress = suggestion.street ?: initialAddressUi.streetAddress,
                city = suggestion.city ?: initialAddressUi.city,
                state = recentUiStates.firstOrNull { it.abbreviation == suggestion.state?.abbreviation }
                    ?.let { CoreAddressUiMapper.mapToStateUi(it) }
                    ?: initialAddressUi.state,
                postalCode = suggestion.zip ?: initialAddressUi.postalCode
            ),
            isShowSuggestions = false
        )
    }

    /**
     * Called with a state whose form already holds the submitted addressUi. It returns at once
     * with the request marked in progress; failure comes back as OnRequestError, which clears the
     * progress flag and sets isRequestFailed, while success leaves this state and calls
     * navigateBack.
     */
    fun saveForm(state: FormState.Loaded): FormState {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                profileRepository.updateMailingAddress(state.form.toMailingAddress())
                toastBroadcastSource.showSuccess(com.syverix.profile.R.string.mailing_address_updated)
                analyticsManager.track(AnalyticsEvent.Profile.ProfileMailingAddressUpdated)
                navigateBack.call()
            } catch (e: Exception) {
                sendEvent(Event.OnRequestError(e))
            }
        }

        return state.copy(
            isRequestInProgress = true,
            isRequestFailed = false
        )
    }

    /**
     * Returning Loading means a retry from Error shows Loading again until the coroutine reports
     * back.
     */
    fun loadFormData(): FormState.Loading {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // requireNotNull turns a missing account into an exception, so the catch below
                // reports it as OnFailedToLoadFormData and the state moves to Error. Without a
                // mailing address yet the form starts empty, for the user's first address.
                val address: MailingAddress? = requireNotNull(accountRepository.getAccount()).mailingAddress

                // Runs after the account read, so a failure in either call lands in the same catch
                // and the screen goes to Error.
                val states = getAvailableStatesUseCase.execute()
                sendEvent(
                    Event.OnFormDataLoaded(
                        initialData = address?.toAddressUi() ?: AddressUi(),
                        availableStates = states
                    )
                )
            } catch (e: Exception) {
                sendEvent(Event.OnFailedToLoadFormData(e))
            }
        }

        return FormState.Loading
    }

    /**
     * Loaded keeps initialData beside the editable form; form defaults to it, and
     * refreshSuggestions compares the two street values to decide whether to look up suggestions.
     */
    sealed class FormState {
        data class Loaded(
            val initialData: AddressUi,
            val form: AddressUi = initialData,
            val availableStates: List<State>,
            val addressSuggestions: List<AddressSuggestion>? = null,
            val isShowSuggestions: Boolean = false,
            val isRequestInProgress: Boolean = false,
            val isRequestFailed: Boolean = false
        ) : FormState()

        object Loading : FormState()
        object Error : FormState()
    }

    /**
     * OnFormDataLoaded, OnFailedToLoadFormData, UpdateSuggestions and OnRequestError are sent from
     * this class's own coroutines; the rest are sent by callers.
     */
    sealed class Event {
        data class OnFormDataLoaded(
            val initialData: AddressUi,
            val availableStates: List<State>
        ) : Event()

        data class OnFailedToLoadFormData(
            val reason: Exception
        ) : Event()

        data class OnStreetFocused(
            val isFocused: Boolean
        ) : Event()

        data class OnStreetInput(
            val street: String
        ) : Event()

        data class UpdateSuggestions(
            val suggestions: List<AddressSuggestion>
        ) : Event()

        data class OnSuggestionClicked(
            val suggestion: AddressSuggestion
        ) : Event()

        data class OnSaveClick(
            val addressUi: AddressUi
        ) : Event()

        data class OnRequestError(
            val error: Exception
        ) : Event()

        data class OnLocationReceived(
            val location: Coordinates?
        ) : Event()

        /**
         * Acted on only in Loading and Error, where it starts loadFormData; sending it again from
         * Error is the retry path.
         */
        object OnInit : Event()
    }
}
