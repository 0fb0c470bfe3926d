/*
 * Drives a screen that edits an existing licensure record. It loads the record together with the
 * selectable states and jurisdictions, lets the user change address and license fields, and
 * submits the result. Every state change goes through reduce, which switches on four FormState
 * shapes: Loading, Error, Loaded and AddressSuggestions, where the last wraps a Loaded snapshot
 * while the street field is being searched. Background work in loadData, submit and the two
 * debounced searches never changes state directly; it posts internal events back with sendEvent,
 * and reduce applies them. One-off UI actions such as navigation, location requests and opening
 * links leave through SingleLiveEvent fields instead of state.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.lifecycle.viewModelScope
import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coredomain.coroutines.debounce
import com.syverix.coredomain.exceptions.SsnAlreadyTakenException
import com.syverix.coredomain.exceptions.ValidationException
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.AddressSuggestion
import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase
import com.syverix.coredomain.usecase.misc.GetJurisdictionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressNearbySuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.GetStreetAddressSuggestionsUseCase
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase
import com.syverix.coreui.vm.launch
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput
import com.syverix.credentialing.domain.model.licensure.UpdateLicensureData
import com.syverix.credentialing.domain.usecase.licensure.GetLicensureByIdUseCase
import com.syverix.credentialing.domain.usecase.licensure.UpdateLicensureDataUseCase
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Form
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormState
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormState.AddressSuggestions
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormState.Error
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormState.Loaded
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormState.Loading
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel.InternalEvent.OnAddressSuggestionsLoaded
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel.InternalEvent.OnDataLoadError
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel.InternalEvent.OnDataLoaded
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel.InternalEvent.OnSubmitCompleted
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel.InternalEvent.OnSubmitFailed
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormViewModel.InternalEvent.OnUnknownErrorRequested
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Starts in Loading, so nothing is fetched until an OnInit event supplies the licensure id. The
 * main and default dispatchers go to the MviViewModel base, while the io dispatcher is used here
 * for every use-case call that runs in the background.
 */
internal class LicensureUpdateFormViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getStreetAddressSuggestionsUseCase: GetStreetAddressSuggestionsUseCase,
    private val getStreetAddressNearbySuggestionsUseCase: GetStreetAddressNearbySuggestionsUseCase,
    private val saveAddressSuggestionUseCase: SaveAddressSuggestionUseCase,
    private val analyticsManager: AnalyticsManager,
    private val getAvailableStatesUseCase: GetAvailableStatesUseCase,
    private val getJurisdictionsUseCase: GetJurisdictionsUseCase,
    private val getLicensureByIdUseCase: GetLicensureByIdUseCase,
    private val updateLicensureDataUseCase: UpdateLicensureDataUseCase
) : MviViewModel<FormState, Event>(
    Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {
    /**
     * Fired only from OnSubmitCompleted, after the update use case returned without throwing.
     */
    val navigateToLicensureInfo = SingleLiveEvent<Unit>()
    /**
     * Fired when the user picks the NEAR_ME suggestion; the location that comes back as
     * OnLocationReceived is acted on only while the state is AddressSuggestions.
     */
    val getLocation = SingleLiveEvent<Unit>()
    /**
     * Carries either the link from OnLinkClick or the licensure's lookup URL from
     * OnLicensingLinkClick; nothing is posted when that URL or its definition is null.
     */
    val openLink = SingleLiveEvent<String>()

    /**
     * Street search wrapped by the debounce helper in viewModelScope on the io dispatcher. Its
     * result arrives as OnAddressSuggestionsLoaded, which only the AddressSuggestions branch
     * applies; in any other state reduce returns the state unchanged, so results that land after
     * the user left the search are dropped.
     */
    private var streetSearchJob: (value: String) -> Unit =
        debounce(
            coroutineScope = viewModelScope,
            coroutineContext = dispatcherProvider.io(),
        ) { input ->
            val suggestions = getStreetAddressSuggestionsUseCase.execute(input)
            sendEvent(OnAddressSuggestionsLoaded(suggestions))
        }

    /**
     * Same pattern as streetSearchJob but keyed by coordinates; both searches report through
     * OnAddressSuggestionsLoaded, so whichever event is reduced last replaces the suggestion list.
     */
    private var locationSearchJob: (value: Coordinates) -> Unit =
        debounce(
            coroutineScope = viewModelScope,
            coroutineContext = dispatcherProvider.io(),
        ) { input ->
            val suggestions = getStreetAddressNearbySuggestionsUseCase.execute(input)
            sendEvent(OnAddressSuggestionsLoaded(suggestions))
        }

    /**
     * Called from reduce for OnInit and OnRetry; it returns at once and reports back later through
     * OnDataLoaded or OnDataLoadError.
     */
    private fun loadData(licensureId: String) {
        launch(dispatcherProvider.io()) {
            try {
                // All three fetches are started before any await, so they run concurrently and the
                // total wait is about that of the slowest one rather than the sum.
                val licensureInfoRequest = async(dispatcherProvider.io()) {
                    getLicensureByIdUseCase.execute(licensureId)
                }
                val availableStatesRequest = async(dispatcherProvider.io()) {
                    getAvailableStatesUseCase.execute()
                }
                val jurisdictionsRequest = async(dispatcherProvider.io()) {
                    getJurisdictionsUseCase.getJurisdictions()
                }

                // An exception rethrown by any of these awaits jumps to the catch, so OnDataLoaded
                // is sent only when all three results are available.
                val licensureInfo = licensureInfoRequest.await()
                val availableStates = availableStatesRequest.await()
                val jurisdictions = jurisdictionsRequest.await()

                val data = OnDataLoaded(
                    licensureInfo = licensureInfo,
                    states = availableStates,
                    jurisdictions = jurisdictions
                )

                sendEvent(data)
            } catch (e: Exception) {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                Timber.e(e, "Error submitting licensure form")

                // The id travels with the error so the Error state can retry the same record
                // without keeping any other loaded data.
                sendEvent(OnDataLoadError(licensureId, e))
            }
        }
    }

    /**
     * Returns the next state but also performs side effects in some branches: starting loads,
     * submits or searches, tracking analytics and firing one-off UI events. In every state, events
     * that are not listed fall to an else branch that returns the state unchanged.
     */
    override fun reduce(
        state: FormState,
        event: Event
    ): FormState {
        // Loading reacts only to OnInit and the two load results; OnInit keeps Loading because
        // loadData runs in the background.
        return if (state == Loading) {
            when (event) {
                is Event.OnInit -> {
                    loadData(event.id)
                    state
                }

                is OnDataLoaded -> {
                    val licensureInfo = event.licensureInfo
                    val states = event.states
                    val jurisdictions = event.jurisdictions

                    // Only the license number and zip are prefilled from validationData, a null
                    // value becoming an empty string; the address fields, dob and ssn start at the
                    // Form defaults.
                    Loaded(
                        licensureInfo = licensureInfo,
                        availableStates = states,
                        availableJurisdictions = jurisdictions,
                        form = Form(
                            selectedLicensingNumber = licensureInfo.validationData?.licenseNumber.orEmpty(),
                            selectedZipCode = licensureInfo.validationData?.zip.orEmpty(),
                        )
                    )
                }

                is OnDataLoadError -> {
                    Error(id = event.id)
                }

                else -> state
            }
        } else if (state is Error) {
            // Retry reuses the id captured from OnDataLoadError and shows Loading again until the
            // new result arrives.
            when (event) {
                is Event.OnRetry -> {
                    loadData(licensureId = state.id)
                    Loading
                }

                else -> state
            }

        } else if (state is Loaded) {
            // Each input branch below clears isUnknownError, validation and the SSN message, so
            // shown errors disappear as soon as the user edits any field.
            when (event) {
                is Event.OnInputChange -> {
                    // Clears errors but stores no value. License number, dob and ssn stay in the
                    // view until OnSubmitClick or OnStreetFocused passes them in.
                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null
                    )
                }

                is Event.OnStreetInput -> {
                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null,
                        form = state.form.copy(selectedStreet = event.street)
                    )
                }

                is Event.OnUnitInput -> {
                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null,
                        form = state.form.copy(selectedUnit = event.unit)
                    )
                }

                is Event.OnCityInput -> {
                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null,
                        form = state.form.copy(selectedCity = event.city)
                    )
                }

                is Event.OnStateSelected -> {
                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null,
                        form = state.form.copy(selectedState = event.state)
                    )
                }

                is Event.OnAtpJurisdictionSelected -> {
                    // Among the field changes, only the jurisdiction selection is tracked.
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureJurisdictionSelectionValueSet)

                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null,
                        form = state.form.copy(selectedJurisdiction = event.jurisdiction)
                    )
                }

                is Event.OnZipCodeInput -> {
                    state.copy(
                        isUnknownError = false,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null,
                        form = state.form.copy(selectedZipCode = event.zipCode)
                    )
                }

                is Event.OnLinkClick -> {
                    openLink.postValue(event.link)
                    state
                }

                is Event.OnLicensingLinkClick -> {
                    state.licensureInfo.lookupDefinition?.url?.let { url ->
                        openLink.postValue(url)
                    }
                    state
                }

                is Event.OnSubmitClick -> {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureSubmitButtonTapped)

                    // submit receives the state from before the event's fields are copied in, but
                    // it reads license number, dob and ssn from its own arguments and only the
                    // address from state.form.
                    submit(
                        licensingNumber = event.licensingNumber,
                        dob = event.dob,
                        ssn = event.ssn,
                        state = state,
                    )

                    // inProgress stays true until OnSubmitFailed or OnUnknownErrorRequested resets
                    // it; OnSubmitCompleted returns the state as it is.
                    state
                        .copyWithFormFields(event.licensingNumber, event.dob, event.ssn)
                        .copy(
                            inProgress = true,
                            validation = null,
                            ssnAlreadyTakenErrorMessage = null
                        )
                }

                is OnUnknownErrorRequested -> {
                    state.copy(
                        inProgress = false,
                        isUnknownError = true,
                        validation = null,
                        ssnAlreadyTakenErrorMessage = null
                    )
                }

                is OnSubmitFailed -> {
                    val reason = event.reason

                    // submit sends OnSubmitFailed only with these two exception types. The final
                    // else covers any other reason and, unlike the two branches above, leaves
                    // validation untouched.
                    if (reason is ValidationException) {
                        state.copy(
                            inProgress = false,
                            validation = reason,
                            ssnAlreadyTakenErrorMessage = null
                        )
                    } else if (reason is SsnAlreadyTakenException) {
                        state.copy(
                            inProgress = false,
                            validation = null,
                            ssnAlreadyTakenErrorMessage = reason.validationMessage
                        )
                    } else {
                        state.copy(
                            inProgress = false,
                            isUnknownError = true,
                            ssnAlreadyTakenErrorMessage = null
                        )
                    }
                }

                is OnSubmitCompleted -> {
                    analyticsManager.track(AnalyticsEvent.Onboarding.LicenseAdded)
                    navigateToLicensureInfo.call()

                    state
                }

                is Event.OnStreetFocused -> {
                    // The event's license number, dob and ssn are copied into the wrapped Loaded
                    // so they are kept while in AddressSuggestions. The re-sent OnStreetInput
                    // starts a search for the current street; if it were reduced while still
                    // Loaded, it would only copy the street back and clear errors.
                    val street = state.form.selectedStreet
                    sendEvent(Event.OnStreetInput(street))

                    // suggestions is null until a search answers, and NEAR_ME sets it back to
                    // null.
                    AddressSuggestions(
                        loaded = state
                            .copyWithFormFields(event.licensingNumber, event.dob, event.ssn),
                        street = street,
                        suggestions = null
                    )
                }

                is Event.Analytics -> {
                    analyticsManager.track(event.event)
                    state
                }

                else -> state
            }
        } else if (state is AddressSuggestions) {
            // While the street is being searched, the typed text lives in
            // AddressSuggestions.street. It reaches the form only on OnStreetConfirmed or when a
            // concrete suggestion is chosen.
            when (event) {
                is Event.OnStreetInput -> {
                    streetSearchJob(event.street)
                    state.copy(street = event.street)

                }

                is Event.OnStreetConfirmed -> {
                    // Confirming returns to the wrapped Loaded with the typed street; all other
                    // fields keep the values they had when the search began.
                    state.loaded.copy(
                        form = state.loaded.form.copy(
                            selectedStreet = state.street
                        )
                    )
                }

                is OnAddressSuggestionsLoaded -> {
                    state.copy(
                        suggestions = event.suggestions,
                    )
                }

                is Event.OnAddressSuggestionClicked -> {
                    handleAddressSuggestionClicked(event, state)
                }

                is Event.OnLocationReceived -> {
                    // A null location falls back to a street search for an empty string.
                    event.location.let { location ->
                        if (location != null) {
                            locationSearchJob(location)
                        } else {
                            streetSearchJob("")
                        }
                        state
                    }
                }

                else -> state
            }
        } else {
            // Any FormState other than these four ends here with an exception instead of being
            // ignored.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns either an AddressSuggestions state or, for a concrete address, the wrapped Loaded
     * with the address filled in. The when is an expression over the enum type, so adding an
     * AddressSuggestionType will not compile until it is handled here.
     */
    fun handleAddressSuggestionClicked(
        event: Event.OnAddressSuggestionClicked,
        oldState: AddressSuggestions
    ): FormState {
        val selected = event.addressSuggestion
        return when (selected.type) {
            AddressSuggestionType.NEAR_ME -> {
                // Clears the list while the location is fetched; the result returns through
                // OnLocationReceived and locationSearchJob.
                getLocation.call()

                oldState.copy(suggestions = null)
            }

            // Choosing the home base entry changes nothing and keeps the search state.
            AddressSuggestionType.HOME_BASE -> {
                oldState
            }

            AddressSuggestionType.SEARCH_RESULT,
            AddressSuggestionType.SAVED_ADDRESS -> {
                // Runs synchronously on the thread calling reduce, since reduce is not a suspend
                // function.
                saveAddressSuggestionUseCase.execute(selected)

                // The state is matched by abbreviation against availableStates, so an abbreviation
                // that is not in that list gives a null selectedState. The unit is kept, and a
                // null street, city or zip becomes an empty string. Example: a suggestion with
                // abbreviation TX selects the availableStates entry whose abbreviation is TX.
                val updated = oldState.loaded.copy(
                    form = oldState.loaded.form.copy(
                        selectedStreet = selected.street.orEmpty(),
                        selectedCity = selected.city.orEmpty(),
                        selectedState = oldState.loaded.availableStates.firstOrNull { state ->
                            state.abbreviation == selected.state?.abbreviation
                        },
                        selectedZipCode = selected.zip.orEmpty()
                    )
                )

                // Report the required address fields filled from the suggestion
                if (oldState.loaded.formConfig.isRequired(RequiredValidationDataInput.city)) {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureCityFieldSet)
                }
                if (oldState.loaded.formConfig.isRequired(RequiredValidationDataInput.zip)) {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureZipCodeFieldSet)
                }
                if (oldState.loaded.formConfig.isRequired(RequiredValidationDataInput.street)) {
                    analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureStreetFieldSet)
                }

                updated
            }
        }
    }

    /**
     * Runs the update on the io dispatcher and answers with one of OnSubmitCompleted,
     * OnSubmitFailed or OnUnknownErrorRequested.
     */
    fun submit(
        licensingNumber: String,
        dob: String,
        ssn: String,
        state: Loaded
    ) {
        launch(dispatcherProvider.io()) {
            try {
                val form = state.form
                val licensureInfo = state.licensureInfo
                val parsedDob = UiDateFormatterUtil.parseDate(dob)

                // Blank text becomes null, so the use case gets no value instead of an empty
                // string. Street and unit are joined with a space and trimmed: "12 Main St" and ""
                // give "12 Main St", while two blanks give " ", which trims to empty and is sent
                // as null.
                val data = UpdateLicensureData(
                    licensureType = licensureInfo.type,
                    userLicenseId = licensureInfo.userLicenseId,
                    dob = parsedDob,
                    city = form.selectedCity.takeIf { it.isNotBlank() },
                    street = "${form.selectedStreet} ${form.selectedUnit}".trim().takeIf { it.isNotBlank() },
                    stateId = form.selectedState?.id,
                    atpJuristictionId = form.selectedJurisdiction?.id,
                    zip = form.selectedZipCode.takeIf { it.isNotBlank() },
                    licenseNumber = licensingNumber.takeIf { it.isNotBlank() },
                    ssn = ssn.takeIf { it.isNotBlank() }
                )

                updateLicensureDataUseCase.updateLicensureData(data)

                sendEvent(OnSubmitCompleted)
            } catch (e: SsnAlreadyTakenException) {
                // The two known exception types are caught before the generic Exception; if they
                // were listed after it, they would take the unknown-error path.
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureValidationErrorsTriggered)

                sendEvent(OnSubmitFailed(e))
            } catch (e: ValidationException) {
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureValidationErrorsTriggered)

                sendEvent(OnSubmitFailed(e))
            } catch (e: Exception) {
                // Anything else, including whatever parseDate or the use case throws, only flags
                // an unknown error; the exception itself is not kept in state.
                analyticsManager.track(AnalyticsEvent.Credentialing.ProfileLicensureErrorsTriggered)
                sendEvent(OnUnknownErrorRequested)
            }
        }
    }

    /**
     * Member extension, so it can be used only inside this view model. It stores values the view
     * holds itself, both on submit and when leaving Loaded for AddressSuggestions.
     */
    fun Loaded.copyWithFormFields(
        licensingNumber: String,
        dob: String,
        ssn: String
    ): Loaded {
        return copy(
            form = form.copy(
                selectedLicensingNumber = licensingNumber,
                selectedDob = dob,
                selectedSsn = ssn
            )
        )
    }

    /**
     * Events raised by this view model's own background work, not by the view; reduce handles them
     * alongside the public events.
     */
    sealed class InternalEvent : Event.Internal() {
        data class OnAddressSuggestionsLoaded(
            val suggestions: List<AddressSuggestion>
        ) : Event()

        data class OnDataLoadError(
            val id: String,
            val cause: Throwable
        ) : InternalEvent()

        data class OnDataLoaded(
            val licensureInfo: LicensureInfo,
            val states: List<State>,
            val jurisdictions: List<State>
        ) : InternalEvent()

        object OnSubmitCompleted : InternalEvent()

        data class OnSubmitFailed(
            val reason: Exception
        ) : InternalEvent()

        object OnUnknownErrorRequested : InternalEvent()
    }
}
