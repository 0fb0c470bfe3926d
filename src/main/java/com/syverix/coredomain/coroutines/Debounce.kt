package com.syverix.coredomain.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns a function that runs [destinationFunction] in [coroutineScope] on [coroutineContext]
 * once calls have paused for [waitMs]: each call cancels the run still waiting or going on from the
 * call before, so only the last value of a quick series is handled.
 */
fun <T> debounce(
    coroutineScope: CoroutineScope,
    coroutineContext: CoroutineContext,
    waitMs: Long = 300L,
    destinationFunction: suspend (T) -> Unit,
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch(coroutineContext) {
            // A cancel during the delay stops the run. A run already inside destinationFunction
            // stops only at its next suspension point.
            delay(waitMs)
            destinationFunction(param)
        }
    }
}
