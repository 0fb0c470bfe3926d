/*
 * Lets a composable react to lifecycle events of the current LocalLifecycleOwner by registering an
 * observer while it is in composition and removing it on disposal.
 */
package com.syverix.coreui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
@Composable
fun observeLifecycleEvents(onEvent: (Lifecycle.Event) -> Unit) {
    // The observer reads this state on each event, so it calls the newest onEvent passed on
    // recomposition without being re-registered.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on lifecycle, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycle) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            eventHandler.getCurrentEventHandler().invoke(event)
        }

        lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}

private fun State<(Lifecycle.Event) -> Unit>.getCurrentEventHandler() = value
