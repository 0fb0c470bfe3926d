/*
 * Shows a countdown as a colon and the zero-padded count in a rounded border, decreasing a state
 * the caller owns once per tick interval. Two effects share a boolean flag: the counting loop sets
 * it when the count reaches zero, and the second effect calls onTimeout when the flag turns true.
 */
package com.syverix.uiToolkit.timer

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.timerColor
import kotlinx.coroutines.delay

@Composable
fun Timer(
    tick: MutableState<Int>,
    startTimer: Boolean = true,
    padLength: Int,
    tickMillis: Long = 1000L,
    textStyle: TextStyle = MaterialTheme.typography.skBody,
    color: Color = MaterialTheme.colors.timerColor(),
    borderWidth: Dp = 1.dp,
    onTimeout: () -> Unit
) {
    // Keys the second effect, so onTimeout runs when this flag becomes true, not once for every
    // tick spent at zero.
    var notifyOnTimeout by remember { mutableStateOf(false) }

    if (startTimer) {
        // Keyed on Unit, so new tick or tickMillis values don't restart the loop; if startTimer
        // turns false, the effect leaves composition and the loop is cancelled.
        LaunchedEffect(Unit) {
            // A timer started at zero reports its timeout before the first delay.
            if (tick.value == 0) {
                notifyOnTimeout = true
            }
            delay(tickMillis)

            // Count down once per tick until zero, flagging the timeout when it is reached
            while (true) {
                if (tick.value > 0) {
                    notifyOnTimeout = false
                    tick.value = tick.value.minus(1)
                }
                // With the count at 1, one pass decreases it to 0 and sets the flag; later passes
                // leave it at 0.
                if (tick.value == 0) {
                    notifyOnTimeout = true
                }
                delay(tickMillis)
            }
        }
    }

    LaunchedEffect(notifyOnTimeout) {
        if (notifyOnTimeout) {
            onTimeout()
        }
    }

    // With padLength 2, a count of 5 shows as ":05".
    Text(
        text = ":${
            tick.value
                .toString()
                .padStart(padLength, '0')
        }",
        modifier = Modifier
            .border(borderWidth, SolidColor(color), RoundedCornerShape(20.dp))
            .padding(horizontal = horizontalPadding()),
        color = color,
        style = textStyle
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@DayAndNightPreview
private fun TimerPreview() = AppTheme {
    // Starting at zero, the preview shows ":00".
    Timer(
        tick = mutableStateOf(0),
        startTimer = true,
        padLength = 2,
    ) {}
}
