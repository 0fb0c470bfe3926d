/*
 * Advances the individual W-9 flow one event at a time, returning the next state and routing
 * search, location, suggestion saving and submission through the W9ViewModelHost. The steps are
 * name, address with a suggestions sub-step, and signature. Each forward step is built from the
 * current state, and OnPreviousClick returns its previous.
 */
package com.syverix.credentialing.w9.reducer

import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.W9ViewModelHost

internal class W9FormIndividualStateReducer(
    private val saveAddressSuggestionUseCase: SaveAddressSuggestionUseCase,
) {
    fun reduce(
        state: W9FormContract.State.Individual,
        event: W9FormContract.Event,
        host: W9ViewModelHost,
    ): W9FormContract.State {
        // This when has no else, so every individual state must have a branch; an event a step
        // does not handle returns that step unchanged.
        return when (state) {
            is W9FormContract.State.Individual.Name -> when (event) {
                is W9FormContract.Event.OnNameChanged -> state.copy(name = event.name)
                is W9FormContract.Event.OnNextClick -> W9FormContract.State.Individual.Address(state, state.config)
                // Next goes straight from the address to the signature, because the individual
                // flow has no employer-number step.
                W9FormContract.Event.OnPreviousClick -> state.previous
                else -> state
            }
            is W9FormContract.State.Individual.Address -> when (event) {
                is W9FormContract.Event.OnAddressUpdated -> state.copy(
                    street = event.street ?: state.street,
                    unit = event.unit ?: state.unit,
                    city = event.city ?: state.city,
                    state = event.state ?: state.state,
                    zip = event.zip ?: state.zip,
                )
                is W9FormContract.Event.OnNextClick -> W9FormContract.State.Individual.Signature(state)
                W9FormContract.Event.OnPreviousClick -> state.previous
                is W9FormContract.Event.OnStreetFocused -> {
                    host.streetSearchJob.invoke(state.street)
                    // The search starts with the street already entered, and the suggestions step
                    // keeps this address so Next and Previous can restore it; its suggestions stay
                    // null until loaded.
                    W9FormContract.State.Individual.AddressSuggestions(state, state.street, null)
                }
                else -> state
            }
            is W9FormContract.State.Individual.AddressSuggestions -> when (event) {
                is W9FormContract.Event.OnStreetInput -> {
                    // Each input restarts the search and keeps the text only here until Next
                    // copies it into the address.
                    host.streetSearchJob.invoke(event.street)
                    state.copy(street = event.street)
                }
                is W9FormContract.Event.OnNextClick -> state.address.copy(street = state.street)
                // Previous discards the typed street and restores the address as it was.
                W9FormContract.Event.OnPreviousClick -> state.address
                is W9FormContract.Event.OnAddressSuggestionsLoaded -> state.copy(
                    suggestions = event.suggestions,
                )
                is W9FormContract.Event.OnAddressSuggestionClicked -> {
                    // NEAR_ME clears the location and the list, HOME_BASE does nothing, and only
                    // search results and saved addresses fill the address.
                    when (event.addressSuggestion.type) {
                        AddressSuggestionType.NEAR_ME -> {
                            host.clearLocation()
                            state.copy(suggestions = null)
                        }
                        AddressSuggestionType.HOME_BASE -> state
                        AddressSuggestionType.SEARCH_RESULT,
                        AddressSuggestionType.SAVED_ADDRESS -> {
                            // The suggestion is saved before the address is filled, and the result
                            // returns to the address step.
                            saveAddressSuggestionUseCase.execute(event.addressSuggestion)
                            val existingState = event.addressSuggestion.state
                            with(state.address) {
                                // Null street, city or zip become empty strings, unit is kept, and
                                // the state is the entry in availableStates with the same
                                // abbreviation, or null.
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
                    // Only asks the host for suggestions near the location and leaves the state
                    // unchanged.
                    host.requestLocationSuggestions(event.location)
                    state
                }
                else -> state
            }
            is W9FormContract.State.Individual.Signature -> when (event) {
                is W9FormContract.Event.OnSignatureChanged -> state.copy(signature = event.signature)
                W9FormContract.Event.OnNextClick -> {
                    // Starts submission with formData and shows loading until OnSubmitError clears
                    // it.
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
