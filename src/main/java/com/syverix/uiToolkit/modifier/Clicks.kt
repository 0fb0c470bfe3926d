package com.syverix.uiToolkit.modifier

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged

/** Lets one event through, then drops the events that follow within [intervalMillis] of it (double taps). */
class MultipleEventDebouncer(private val intervalMillis: Long = 500L) {
    /**
     * Zero means no event has passed yet, so the first one always runs.
     */
    private var lastEventMillis = 0L

    fun processEvent(event: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms and events at 1000, 1300, 1600: 1000 runs, 1300 is dropped, 1600 runs.
        // Dropped events do not restart the interval.
        if (lastEventMillis == 0L || now - lastEventMillis >= intervalMillis) {
            lastEventMillis = now
            event()
        }
    }

    fun debounce(event: () -> Unit) = processEvent(event)
}

fun createMultipleEventDebouncer(): MultipleEventDebouncer = MultipleEventDebouncer()

/** A clickable whose repeated taps within the debounce interval run [onClick] once. */
fun Modifier.debouncedClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // Remembered per element, so taps in a row share one debouncer; a new one on each
    // recomposition would let every tap through.
    val debouncer = remember { createMultipleEventDebouncer() }
    clickable(enabled = enabled) { debouncer.processEvent(onClick) }
}

/** A clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** Applies [modifier] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/** Runs [onFocusLost] when the element loses the focus it had. */
fun Modifier.onFocusLost(onFocusLost: () -> Unit): Modifier = composed {
    // A plain array, not state, so recording focus does not recompose.
    val focused = remember { booleanArrayOf(false) }
    onFocusChanged {
        // Only a focused-to-unfocused change fires; the first report of an unfocused element does
        // not.
        if (focused[0] && !it.isFocused) onFocusLost()
        focused[0] = it.isFocused
    }
}
