package com.syverix.coreui.activity

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.channels.Channel

/**
 * Registers [contract] on the activity and returns a suspend function that launches it and
 * returns its result. Like registerForActivityResult, it must be called before the activity is
 * started.
 */
fun <I, O> ComponentActivity.registerForSuspendResult(
    contract: ActivityResultContract<I, O>,
): suspend (I) -> O {
    // With an unlimited buffer, trySend in the result callback never fails, even if no one is
    // receiving yet.
    val results = Channel<O>(Channel.UNLIMITED)
    val launcher = registerForActivityResult(contract) { result -> results.trySend(result) }
    return { input: I ->
        launcher.launch(input)
        results.receive()
    }
}
