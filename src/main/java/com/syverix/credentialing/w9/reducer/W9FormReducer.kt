/*
 * Computes the next W9 form state from the current state and an event. It handles the loading,
 * error and type-choice screens itself and passes every Individual, SingleMember or Business state
 * to its own injected reducer. Side effects, such as opening a link or reloading data, are
 * requested through the host during the call, before the new state is returned. Choosing a type
 * and pressing next starts one of the three flows, and the first screen of each stores the
 * type-choice state as previous.
 */
package com.syverix.credentialing.w9.reducer

import com.syverix.credentialing.domain.model.w9.W9Type
import com.syverix.credentialing.w9.W9FormContract.Event
import com.syverix.credentialing.w9.W9FormContract.Event.OnLinkClick
import com.syverix.credentialing.w9.W9FormContract.Event.OnLoadError
import com.syverix.credentialing.w9.W9FormContract.Event.OnLoaded
import com.syverix.credentialing.w9.W9FormContract.Event.OnNextClick
import com.syverix.credentialing.w9.W9FormContract.Event.OnRetry
import com.syverix.credentialing.w9.W9FormContract.Event.OnTypeSelected
import com.syverix.credentialing.w9.W9FormContract.State
import com.syverix.credentialing.w9.W9FormContract.State.Business
import com.syverix.credentialing.w9.W9FormContract.State.Error
import com.syverix.credentialing.w9.W9FormContract.State.Individual
import com.syverix.credentialing.w9.W9FormContract.State.Loading
import com.syverix.credentialing.w9.W9FormContract.State.SingleMember
import com.syverix.credentialing.w9.W9FormContract.State.TypeChoice
import com.syverix.credentialing.w9.W9ViewModelHost

internal class W9FormReducer(
    private val individualStateReducer: W9FormIndividualStateReducer,
    private val singleMemberStateReducer: W9FormSingleMemberStateReducer,
    private val businessStateReducer: W9FormBusinessStateReducer
) {

    fun reduceState(
        state: State,
        event: Event,
        host: W9ViewModelHost
    ): State {
        // Checked before the state dispatch, so a link click opens the link on every screen; the
        // event still goes through the state branch below, which may ignore it.
        if (event is OnLinkClick) {
            host.openLink(event.link)
        }

        // Kotlin requires this when, used as a value, to cover each State subtype, so a new
        // subtype needs its own branch here.
        val result = when (state) {
            is Loading -> {
                // Only the two load-result events change Loading; any other event leaves it as it
                // is.
                when (event) {
                    is OnLoaded -> TypeChoice(
                        config = event.states
                    )

                    is OnLoadError -> Error
                    else -> state
                }
            }

            is Error -> {
                when (event) {
                    is OnRetry -> {
                        // Reload is requested from the host, and the form then waits in Loading
                        // for the next OnLoaded or OnLoadError.
                        host.onLoadData()
                        Loading
                    }

                    else -> state
                }
            }

            is TypeChoice -> {
                when (event) {
                    is OnTypeSelected -> state.copy(choice = event.choice)

                    OnNextClick -> {
                        when (state.choice) {
                            W9Type.Individual -> Individual.Name(
                                previous = state,
                                config = state.config
                            )

                            W9Type.SingleMemberLLC -> SingleMember.NumberChoice(
                                previous = state,
                                config = state.config
                            )

                            W9Type.Business -> Business.TaxClassificationChoice(
                                previous = state,
                                config = state.config
                            )

                            // With no type chosen yet, next leaves the screen unchanged.
                            null -> state
                        }
                    }

                    else -> state
                }
            }

            is Individual -> {
                individualStateReducer.reduce(state, event, host)
            }

            is SingleMember -> {
                singleMemberStateReducer.reduceSingleMember(state, event, host)
            }

            is Business -> {
                businessStateReducer.reduce(state, event, host)
            }
        }

        return result
    }
}
