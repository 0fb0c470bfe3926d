package com.syverix.coredomain.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * In-app event bus: events broadcast here reach every collector of [events] that is active at the
 * time; nothing is replayed to later collectors.
 */
class LocalEventBroadcastSource {
    /**
     * There is no replay and no buffer, so broadcast suspends until each active collector takes
     * the event; with no collectors, events are dropped.
     */
    private val eventFlow = MutableSharedFlow<Any>()

    suspend fun broadcast(vararg events: Any) {
        events.forEach { eventFlow.emit(it) }
    }

    fun events(): Flow<Any> = eventFlow.asSharedFlow()
}
