package com.syverix.foundation.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands out the coroutine dispatchers, so that view models and repositories never name
 * [kotlinx.coroutines.Dispatchers] themselves and tests can swap them.
 */
interface DispatcherProvider {
    /** Blocking work: network, disk, database. */
    fun io(): CoroutineDispatcher

    /** The UI thread. */
    fun main(): CoroutineDispatcher

    /** CPU-bound work: mapping, reducing, sorting. */
    fun default(): CoroutineDispatcher
}
