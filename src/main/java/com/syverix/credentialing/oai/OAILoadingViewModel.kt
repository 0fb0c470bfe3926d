/*
 * Fetches the OAI policy and sends the user to one of two policy screens depending on the kind of
 * policy returned. reduce is a small state machine over Loading and Error. OnLoad calls getPolicy,
 * which runs the use case in a coroutine and posts the outcome back through sendEvent as an
 * InternalEvent, which reduce then handles. A loaded policy fires a navigation event and leaves
 * the state as Loading, while a failure moves the state to Error.
 */
package com.syverix.credentialing.oai

import androidx.lifecycle.viewModelScope
import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.uiToolkit.arch.MviViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call as trigger
import kotlinx.coroutines.launch

class OAILoadingViewModel constructor(
    private val getOAIPolicyUseCase: GetOAIPolicyUseCase,
    private val dispatcherProvider: DispatcherProvider
) : MviViewModel<OAILoadingContract.State, OAILoadingContract.Event>(
    initialState = OAILoadingContract.State.Loading,
    dispatcherProvider.main(),
    dispatcherProvider.default()
) {

    /**
     * Fired for both NoPolicy and SKPolicy results, so an absent policy also leads to the SK
     * screen.
     */
    val navigateToSKPolicy = SingleLiveEvent<Unit>()

    val navigateTo3rdPartyPolicy = SingleLiveEvent<Unit>()

    /**
     * In Error only OnLoad has an effect and every other event is ignored; in Loading, OnLoaded
     * triggers navigation without changing the state.
     */
    override fun reduce(state: OAILoadingContract.State, event: OAILoadingContract.Event): OAILoadingContract.State {
        var nextState: OAILoadingContract.State = state
        when (state) {
            is OAILoadingContract.State.Loading -> {
                when(event) {
                    is OAILoadingContract.Event.OnLoad -> nextState = getPolicy()
                    is InternalEvent.OnLoaded -> {
                        when(event.policy) {
                            is OAIPolicy.NoPolicy,
                            is OAIPolicy.SKPolicy -> navigateToSKPolicy.trigger()
                            is OAIPolicy.ThirdPartyPolicy -> navigateTo3rdPartyPolicy.trigger()
                        }
                    }
                    is InternalEvent.OnLoadingError -> nextState = OAILoadingContract.State.Error
                }
            }
            is OAILoadingContract.State.Error -> {
                when(event) {
                    is OAILoadingContract.Event.OnLoad -> nextState = getPolicy()
                    else -> Unit
                }
            }
        }
        return nextState
    }

    /**
     * Returns Loading at once, before the fetch completes, and the result arrives later as an
     * InternalEvent.
     */
    fun getPolicy(): OAILoadingContract.State {

        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val policy = getOAIPolicyUseCase.getOAIPolicy()
                sendEvent(InternalEvent.OnLoaded(policy = policy))
            } catch (e: Exception) {
                sendEvent(InternalEvent.OnLoadingError(cause = e))
            }
        }

        return OAILoadingContract.State.Loading
    }

    /**
     * Events this ViewModel sends to itself to report the outcome of the fetch.
     */
    sealed class InternalEvent : OAILoadingContract.Event.Internal() {
        data class OnLoaded(val policy: OAIPolicy): InternalEvent()
        data class OnLoadingError(val cause: Throwable): InternalEvent()
    }

}
