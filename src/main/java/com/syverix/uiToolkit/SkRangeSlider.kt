/*
 * Wraps the Material RangeSlider so both thumbs report whole numbers snapped to a multiple of
 * increment, tinted with the theme color and with tick marks hidden. The caller owns value and
 * must feed the snapped pair from onSliderValueChange back in for the thumbs to move.
 */
package com.syverix.uiToolkit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.themeColor
import kotlin.math.roundToInt

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun SkRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    increment: Int,
    onSliderValueChange: (start: Int, end: Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit) = {},
) {
    val sliderColor = themeColor(MaterialTheme.colors)
    // Each end is truncated to an Int, divided by increment and rounded: with increment 5, a start
    // of 12.7 gives 12, then 2.4, then 2, so 10, and an end of 13.9 gives 13, then 2.6, then 3, so
    // 15. If both ends snap to the same value the change is dropped, so an empty range is never
    // reported.
    RangeSlider(
        value = value,
        onValueChange = { range ->
            // Snap both ends to the nearest multiple of the increment
            val start = ((range.start.toInt().toFloat() / increment).roundToInt() * increment)
            val end = ((range.endInclusive.toInt().toFloat() / increment).roundToInt() * increment)
            if (start != end)
                onSliderValueChange(start, end)
        },
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = sliderColor,
            activeTrackColor = sliderColor,
            activeTickColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}

/**
 * The themed body is empty, so this preview draws no slider.
 */
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SkRangeSliderPreview() {
    SkTheme {

    }
}
