package com.syverix.coredomain.usecase.misc

import com.syverix.coredomain.model.common.State
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the jurisdictions once loaded. Concurrent callers on an empty cache wait for the first
 * load; a failed load leaves the cache empty, so the next call loads again.
 */
class MiscCache {
    private val mutex = Mutex()
    private var jurisdictions: List<State>? = null

    /**
     * load runs under the lock. An empty result is cached too, since only null means not loaded.
     */
    suspend fun getOrLoad(load: suspend () -> List<State>): List<State> = mutex.withLock {
        jurisdictions ?: load().also { jurisdictions = it }
    }
}
