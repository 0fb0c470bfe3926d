/*
 * Wraps the Material Slider so that each value it reports is an Int snapped to a multiple of
 * increment, colors the active track and thumb with the theme's accent color, and makes the tick
 * marks transparent. It holds no state: it shows the value passed in and hands each snapped Int to
 * onSliderValueChange, so the caller must store that value for the thumb to move.
 */
package com.syverix.uiToolkit

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.accentColor
import kotlin.math.roundToInt

/**
 * SkSlider as example of how to apply defaults to the [Slider]
 */
@Composable
fun SkSlider(
    value: Float,
    onSliderValueChange: (Int) -> Unit,
    increment: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    onValueChangeFinished: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    
    // The raw float is truncated with toInt before snapping and then rounded to the nearest
    // multiple. For example, with a value of 7.8 and an increment of 2, toInt gives 7, 7 / 2 is
    // 3.5, that rounds to 4, and 8 is reported. The increment must not be 0, or the quotient is
    // infinite or NaN.
    Slider(
        value = value,
        // Snaps the reported value to a multiple of the increment
        onValueChange = { onSliderValueChange((it.toInt() / increment.toFloat()).roundToInt() * increment) },
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        interactionSource = interactionSource,
        colors = SliderDefaults.colors(
            activeTrackColor = MaterialTheme.colors.accentColor,
            thumbColor = MaterialTheme.colors.accentColor,
            activeTickColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}


@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkSliderPreview() {
    ShiftKeyTheme {
        Surface {
            // The callback stores the snapped Int as a Float, so the thumb is redrawn at the
            // snapped position, for example at 8 after a drag to 7.8.
            val sliderState = remember { mutableStateOf(0f) }
            SkSlider(
                modifier = Modifier.padding(vertical = 24.dp, horizontal = 100.dp),
                value = sliderState.value,
                onSliderValueChange = { sliderState.value = it.toFloat() },
                steps = 15,
                increment = 2,
                valueRange = 0f..25f,
            )
        }
    }
}
