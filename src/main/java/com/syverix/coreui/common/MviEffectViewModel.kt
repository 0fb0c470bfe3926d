package com.syverix.coreui.common

import com.syverix.uiToolkit.arch.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * An [MviViewModel] that also sends one-shot effects (navigation, toasts) to its screen. Each
 * effect is delivered once; effects sent while the screen is not collecting wait for it.
 */
abstract class MviEffectViewModel<State, Event, Effect>(
    initialState: State,
    mainContext: CoroutineContext,
    workContext: CoroutineContext,
) : MviViewModel<State, Event>(initialState, mainContext, workContext) {

    /**
     * The unlimited buffer holds effects sent while nothing collects; sendEffect never drops or
     * suspends.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each effect to only one collector, and an effect is gone once it has
     * been received.
     */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    fun sendEffect(effect: Effect) {
        effectChannel.trySend(effect)
    }
}
