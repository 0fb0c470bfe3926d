package com.syverix.uiToolkit.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A view model of one screen state and the events that change it. Events are handled one at a
 * time and in order: [reduce] runs on [workContext] and the new state is published on
 * [mainContext].
 */
abstract class MviViewModel<State, Event>(
    initialState: State,
    private val mainContext: CoroutineContext,
    private val workContext: CoroutineContext,
) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<State> = mutableState.asStateFlow()

    val currentState: State
        get() = mutableState.value

    /**
     * The capacity is unlimited, so push never blocks the caller and never drops an event.
     */
    private val events = Channel<Event>(Channel.UNLIMITED)

    init {
        viewModelScope.launch(mainContext) {
            // There is one consumer loop. Each event waits for the previous reduce, so every
            // reduce sees the state the last one produced.
            for (event in events) {
                // reduce runs off mainContext and must not touch objects that belong to the main
                // thread.
                val newState = withContext(workContext) { reduce(mutableState.value, event) }
                // The state is published on mainContext, so collectors see each new state in event
                // order.
                mutableState.value = newState
            }
        }
    }

    protected abstract fun reduce(state: State, event: Event): State

    /** Queues [event] for [reduce]; safe to call from any thread. */
    fun push(event: Event) {
        events.trySend(event)
    }

    fun sendEvent(event: Event) = push(event)
}
