/*
 * Moves the single-member LLC part of the W9 form between its screens: number choice, employer
 * number, name, address with its street suggestion view, and signature. Each forward step builds
 * the next screen with the current one as previous, so going back returns that stored state. The
 * suggestion view instead keeps the address screen it was opened from. Picking a search result or
 * saved address stores it through the save use case and fills in the address, while the host runs
 * street searches, location lookups and the final submit.
 */
package com.syverix.credentialing.w9.reducer

import com.syverix.coredomain.model.misc.AddressSuggestionType
import com.syverix.coredomain.usecase.suggestions.SaveAddressSuggestionUseCase
import com.syverix.credentialing.w9.W9FormContract.Event
import com.syverix.credentialing.w9.W9FormContract.State
import com.syverix.credentialing.w9.W9FormContract.State.SingleMember
import com.syverix.credentialing.w9.W9ViewModelHost
import com.syverix.credentialing.w9.model.IndividualNumber

internal class W9FormSingleMemberStateReducer(
    private val saveAddressSuggestionUseCase: SaveAddressSuggestionUseCase
) {

    fun reduceSingleMember(
        state: SingleMember,
        event: Event,
        host: W9ViewModelHost
    ): State {
        // Assigned exactly once in each branch below; Kotlin's definite assignment check makes any
        // new event branch set it before the return.
        val result: State
        when (state) {
            is SingleMember.NumberChoice -> {
                when (event) {
                    Event.OnPreviousClick -> {
                        // Going back returns the earlier screen as it was stored and drops the
                        // edits made on this one; a later next builds this screen again from only
                        // previous and config.
                        result = state.previous
                    }

                    Event.OnNextClick -> {
                        // Next goes to the name screen for an SSN and to the employer number
                        // screen for an employer number; with no choice made, it stays put.
                        when (state.choice) {
                            IndividualNumber.Ssn -> {
                                result = SingleMember.Name(
                                    previous = state,
                                    config = state.config
                                )
                            }

                            IndividualNumber.EmployerNumber -> {
                                result = SingleMember.EmployerNumber(
                                    previous = state,
                                    config = state.config
                                )
                            }

                            null -> {
                                result = state
                            }
                        }

                    }

                    is Event.OnIndividualNumberSelected -> {
                        result = state.copy(choice = event.choice)
                    }

                    else -> {
                        result = state
                    }
                }
            }

            is SingleMember.EmployerNumber -> {
                when (event) {
                    Event.OnPreviousClick -> {
                        result = state.previous
                    }

                    Event.OnNextClick -> {
                        // The name screen gets this employer number screen as previous, so back
                        // from name returns here, whereas on the SSN path it returns to the number
                        // choice.
                        result = SingleMember.Name(
                            previous = state,
                            config = state.config
                        )
                    }

                    is Event.OnEmployerNumberChanged -> {
                        result = state.copy(number = event.number)
                    }

                    else -> {
                        result = state
                    }
                }
            }

            is SingleMember.Name -> {
                when (event) {
                    Event.OnPreviousClick -> {
                        result = state.previous
                    }

                    is Event.OnNameChanged -> {
                        result = state.copy(name = event.name)
                    }

                    Event.OnNextClick -> {
                        result = SingleMember.Address(
                            previous = state,
                            config = state.config
                        )
                    }

                    else -> {
                        result = state
                    }
                }
            }

            is SingleMember.AddressSuggestions -> {
                when (event) {
                    Event.OnPreviousClick -> {
                        // Back returns the address screen as it was when the suggestions opened,
                        // leaving out the street typed here; next, by contrast, copies that street
                        // into it.
                        result = state.address
                    }

                    is Event.OnStreetInput -> {
                        // Each street input starts a search through the host; this reducer only
                        // stores results when OnAddressSuggestionsLoaded arrives.
                        host.streetSearchJob.invoke(event.street)
                        result = state.copy(street = event.street)
                    }

                    Event.OnNextClick -> {
                        result = state.address.copy(street = state.street)
                    }

                    is Event.OnAddressSuggestionsLoaded -> {
                        result = state.copy(suggestions = event.suggestions)
                    }

                    is Event.OnAddressSuggestionClicked -> {
                        val suggestion = event.addressSuggestion

                        val address = state.address
                        val availableStates = address.availableStates
                        // Matched by abbreviation against the address screen's available states;
                        // with no match, newState is null and the filled address gets a null
                        // state.
                        val newState = availableStates.firstOrNull { it.abbreviation == suggestion.state?.abbreviation }

                        // Home-base suggestions leave the view unchanged, near-me clears the
                        // host's location and the list, and only search results and saved
                        // addresses fill in the address.
                        result = when (suggestion.type) {
                            AddressSuggestionType.HOME_BASE -> {
                                state
                            }

                            AddressSuggestionType.NEAR_ME -> {
                                host.clearLocation()
                                state.copy(suggestions = null)
                            }

                            AddressSuggestionType.SEARCH_RESULT,
                            AddressSuggestionType.SAVED_ADDRESS -> {
                                saveAddressSuggestionUseCase.execute(event.addressSuggestion)

                                // Null suggestion fields become empty strings and unit keeps its
                                // old value; a suggestion with city and zip but no street fills
                                // city and zip and blanks the street.
                                state.address.copy(
                                    street = suggestion.street ?: "",
                                    city = suggestion.city ?: "",
                                    zip = suggestion.zip ?: "",
                                    state = newState
                                )
                            }
                        }
                    }

                    is Event.OnLocationReceived -> {
                        // Only forwards the location to the host; the view itself is unchanged.
                        host.requestLocationSuggestions(event.location)
                        result = state
                    }

                    else -> {
                        result = state
                    }
                }
            }

            is SingleMember.Address -> {
                when (event) {
                    Event.OnPreviousClick -> {
                        result = state.previous
                    }

                    is Event.OnAddressUpdated -> {
                        // Each event carries only what changed: a null field keeps the current
                        // value, so an update with just a new zip leaves street, city, unit and
                        // state as they were.
                        result = state.copy(
                            state = event.state ?: state.state,
                            street = event.street ?: state.street,
                            city = event.city ?: state.city,
                            zip = event.zip ?: state.zip,
                            unit = event.unit ?: state.unit
                        )
                    }

                    Event.OnNextClick -> {
                        // The signature screen gets no config, only this address screen as
                        // previous.
                        result = SingleMember.Signature(
                            previous = state
                        )
                    }

                    is Event.OnStreetFocused -> {
                        val street = state.street
                        // Focusing the street starts a search with what is already typed and wraps
                        // this address screen, which the suggestion view later returns to.
                        host.streetSearchJob.invoke(street)
                        result = SingleMember.AddressSuggestions(
                            address = state,
                            street = street,
                            suggestions = null
                        )
                    }

                    else -> {
                        result = state
                    }
                }
            }

            is SingleMember.Signature -> {
                when (event) {
                    Event.OnPreviousClick -> {
                        result = state.previous
                    }

                    is Event.OnSignatureChanged -> {
                        result = state.copy(
                            signature = event.signature
                        )
                    }

                    Event.OnNextClick -> {
                        // Submission is started, and isLoading is set at once. A failed submit resets
                        // it through OnSubmitError so the form can be sent again.
                        host.submitForm(state.formData)
                        result = state.copy(isLoading = true)
                    }

                    is Event.OnSubmitError -> {
                        result = state.copy(isLoading = false)
                    }

                    else -> {
                        result = state
                    }
                }
            }
        }

        return result

    }
}
