/*
 * Supplies the coroutines library's own IO, Main and Default dispatchers; tests can hand out
 * another DispatcherProvider in its place.
 */
package com.syverix.foundation.coroutines

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's [DispatcherProvider]: the standard [Dispatchers]. */
class DefaultDispatcherProvider @Inject constructor() : DispatcherProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun main(): CoroutineDispatcher = Dispatchers.Main

    override fun default(): CoroutineDispatcher = Dispatchers.Default
}
