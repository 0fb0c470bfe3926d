/*
 * Advances the business W-9 flow as a state machine: each call takes the current business step and
 * one UI event and returns the next state. Side effects (starting a street search, asking for
 * location suggestions, saving a picked suggestion, submitting the form) go through the
 * W9ViewModelHost passed in. Steps run in this order: tax classification, an LLC sub-choice for
 * Llc only, exemptions, name, address with its suggestions sub-step, employer number, then
 * signature. Each forward step is built with the current state as its first argument, and
 * OnPreviousClick returns the step's previous.
 */
package com.syverix.credentialing.w9.reducer

import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase
import com.syverix.credentialing.domain.model.w9.W9TaxClassification
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.W9ViewModelHost

/**
 * The reducer keeps nothing but this use case, so a result depends only on the arguments to reduce
 * and on the calls it makes to the host.
 */
internal class W9FormBusinessStateReducer(
    private val saveAddressSuggestionUseCase: SaveAddressSuggestionUseCase,
) {
    /**
     * An event that a step does not handle falls to that step's else branch and returns the same
     * state, so stray events are ignored rather than rejected.
     */
    fun reduce(
        state: W9FormContract.State.Business,
        event: W9FormContract.Event,
        host: W9ViewModelHost,
    ): W9FormContract.State {
        // This when has no else, so it compiles only while every business state has a branch, and
        // a new business step must be added here.
        return when (state) {
            is W9FormContract.State.Business.TaxClassificationChoice -> when (event) {
                is W9FormContract.Event.OnTaxClassificationSelected -> state.copy(choice = event.choice)
                // The classification picked decides the next step, and only Llc detours through
                // the LLC sub-choice.
                W9FormContract.Event.OnNextClick -> when (state.choice) {
                    W9TaxClassification.Llc -> W9FormContract.State.Business.LlcTaxClassificationChoice(state, state.config)
                    W9TaxClassification.CCorporation,
                    W9TaxClassification.SCorporation,
                    W9TaxClassification.Partnership,
                    W9TaxClassification.TrustEstate -> W9FormContract.State.Business.Exemptions(state, state.config)
                    // With nothing selected, Next still advances to Exemptions instead of
                    // blocking.
                    null -> W9FormContract.State.Business.Exemptions(state, state.config)
                }
                W9FormContract.Event.OnPreviousClick -> state.previous
                else -> state
            }
            is W9FormContract.State.Business.LlcTaxClassificationChoice -> when (event) {
                is W9FormContract.Event.OnLlcTaxClassificationSelected -> state.copy(choice = event.choice)
                // The LLC sub-choice rejoins the common path at Exemptions.
                W9FormContract.Event.OnNextClick -> W9FormContract.State.Business.Exemptions(state, state.config)
                W9FormContract.Event.OnPreviousClick -> state.previous
                else -> state
            }
            is W9FormContract.State.Business.Exemptions -> when (event) {
                is W9FormContract.Event.OnExemptFormUpdated -> state.copy(
                    payeeExemptCode = event.payeeExemptCode ?: state.payeeExemptCode,
                    fatcaExemptionCode = event.fatcaExemptionCode ?: state.fatcaExemptionCode,
                )
                W9FormContract.Event.OnNextClick -> W9FormContract.State.Business.Name(state, state.config)
                W9FormContract.Event.OnPreviousClick -> state.previous
                else -> state
            }
            is W9FormContract.State.Business.Name -> when (event) {
                is W9FormContract.Event.OnNameChanged -> state.copy(name = event.name)
                is W9FormContract.Event.OnNextClick -> W9FormContract.State.Business.Address(state, state.config)
                W9FormContract.Event.OnPreviousClick -> state.previous
                else -> state
            }
            is W9FormContract.State.Business.Address -> when (event) {
                is W9FormContract.Event.OnAddressUpdated -> state.copy(
                    street = event.street ?: state.street,
                    unit = event.unit ?: state.unit,
                    city = event.city ?: state.city,
                    state = event.state ?: state.state,
                    zip = event.zip ?: state.zip,
                )
                is W9FormContract.Event.OnNextClick -> W9FormContract.State.Business.EmployerNumber(state)
                W9FormContract.Event.OnPreviousClick -> state.previous
                is W9FormContract.Event.OnStreetFocused -> {
                    // Focusing the street field starts a search with the text already entered,
                    // then opens the suggestions step. That step holds this address so it can
                    // return to it, and its suggestions start as null until loaded.
                    host.streetSearchJob.invoke(state.street)
                    W9FormContract.State.Business.AddressSuggestions(state, state.street, null)
                }
                else -> state
            }
            is W9FormContract.State.Business.AddressSuggestions -> when (event) {
                is W9FormContract.Event.OnStreetInput -> {
                    // Every street input restarts the host search with the new text and keeps the
                    // text only in the suggestions state, so the address is untouched until Next.
                    host.streetSearchJob.invoke(event.street)
                    state.copy(street = event.street)
                }
                is W9FormContract.Event.OnNextClick -> state.address.copy(street = state.street)
                // Next writes the typed street back into the held address, while Previous returns
                // that address as it was, discarding the typed text.
                W9FormContract.Event.OnPreviousClick -> state.address
                is W9FormContract.Event.OnAddressSuggestionsLoaded -> state.copy(
                    suggestions = event.suggestions,
                )
                is W9FormContract.Event.OnAddressSuggestionClicked -> {
                    // Only search results and saved addresses change the address. NEAR_ME clears
                    // the location and empties the list, and HOME_BASE leaves the state as it is.
                    when (event.addressSuggestion.type) {
                        AddressSuggestionType.NEAR_ME -> {
                            host.clearLocation()
                            state.copy(suggestions = null)
                        }
                        AddressSuggestionType.HOME_BASE -> state
                        AddressSuggestionType.SEARCH_RESULT,
                        AddressSuggestionType.SAVED_ADDRESS -> {
                            // The picked suggestion is saved first, and the result leaves the
                            // suggestions step for the filled address.
                            saveAddressSuggestionUseCase.execute(event.addressSuggestion)
                            val existingState = event.addressSuggestion.state
                            with(state.address) {
                                // A missing street, city or zip becomes an empty string and unit
                                // keeps its earlier value. For example, a suggestion with no zip
                                // clears a zip typed before. The state is matched by abbreviation
                                // in availableStates and becomes null if absent or not offered.
                                copy(
                                    street = event.addressSuggestion.street ?: "",
                                    city = event.addressSuggestion.city ?: "",
                                    state = availableStates.firstOrNull { it.abbreviation == existingState?.abbreviation },
                                    zip = event.addressSuggestion.zip ?: "",
                                )
                            }
                        }
                    }
                }
                is W9FormContract.Event.OnLocationReceived -> {
                    // The state is returned unchanged, so suggestions for the location show only
                    // once an OnAddressSuggestionsLoaded event is reduced.
                    host.requestLocationSuggestions(event.location)
                    state
                }
                else -> state
            }
            is W9FormContract.State.Business.EmployerNumber -> when (event) {
                is W9FormContract.Event.OnEmployerNumberChanged -> state.copy(number = event.number)
                W9FormContract.Event.OnNextClick -> W9FormContract.State.Business.Signature(state)
                W9FormContract.Event.OnPreviousClick -> state.previous
                else -> state
            }
            is W9FormContract.State.Business.Signature -> when (event) {
                is W9FormContract.Event.OnSignatureChanged -> state.copy(signature = event.signature)
                W9FormContract.Event.OnNextClick -> {
                    // Submission starts through the host with formData and the step switches to
                    // loading; in this reducer only OnSubmitError clears isLoading.
                    host.submitForm(state.formData)
                    state.copy(isLoading = true)
                }
                W9FormContract.Event.OnPreviousClick -> state.previous
                is W9FormContract.Event.OnSubmitError -> state.copy(isLoading = false)
                else -> state
            }
        }
    }
}
