package com.syverix.networking

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries "the session is no longer valid" from the networking layer (the OkHttp authenticator,
 * which runs on a network thread) to whoever signs the user out and leaves the signed-in screens.
 * One instance per app: every listener sees each notification once.
 */
class UnAuthenticationRelay {
    /**
     * There is no replay, so late subscribers miss past events. With no collectors tryEmit still
     * succeeds and the event is dropped; in a burst, DROP_OLDEST keeps the latest.
     */
    private val events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Notifications, one per failed re-authentication. */
    val unauthenticatedEvents: SharedFlow<Unit> = events.asSharedFlow()

    /** Called from any thread; never blocks. */
    fun notifyUnauthenticated() {
        events.tryEmit(Unit)
    }
}
