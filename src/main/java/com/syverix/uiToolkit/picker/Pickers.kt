/*
 * Shows each picker field as a column with an up arrow, the current value and a down arrow. The
 * arrows only rewrite an index held in the state, and the text shown is worked out from those
 * indices on each composition. DateTimePicker puts four such columns side by side. BreakTimePicker
 * uses one column over the steps of BreakTimePickerState.
 */
package com.syverix.uiToolkit.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.R
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Day and month names are in English whatever the device locale. The day before Tue, Feb 20 reads
 * "Mon, Feb 19".
 */
private val DAY_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)

/**
 * Picks a day (the day before, of or after the state's initial date), an hour, a minute and AM/PM.
 * Hours and minutes wrap around; the day and AM/PM columns stop at their ends.
 */
@Composable
fun DateTimePicker(
    state: DayHoursMinutesAPmTimePickerState,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // Index 0..2 maps through Day to -1, 0 or +1 days from initialDate, and the arrows are
        // clamped to that range instead of wrapping.
        PickerColumn(
            label = stringResource(R.string.picker_day),
            text = state.initialDate.plusDays(Day.fromIndex(state.dayState.index).number.toLong()).format(DAY_FORMAT),
            onUp = { state.dayState.index = (state.dayState.index - 1).coerceAtLeast(0) },
            onDown = { state.dayState.index = (state.dayState.index + 1).coerceAtMost(Day.entries.size - 1) },
        )
        // Index 0..11 shows as 1..12. Up from index 0 gives floorMod(-1, 12) = 11, shown as 12,
        // and the AM/PM column stays as it is.
        PickerColumn(
            label = stringResource(R.string.picker_hours),
            text = (state.hoursState.index + 1).toString(),
            onUp = { state.hoursState.index = Math.floorMod(state.hoursState.index - 1, HOURS) },
            onDown = { state.hoursState.index = Math.floorMod(state.hoursState.index + 1, HOURS) },
        )
        // Shown with two digits (5 as 05). Up from 00 wraps to 59, and down from 59 wraps to 00.
        PickerColumn(
            label = stringResource(R.string.picker_minutes),
            text = "%02d".format(state.minutesState.index),
            onUp = { state.minutesState.index = Math.floorMod(state.minutesState.index - 1, MINUTES) },
            onDown = { state.minutesState.index = Math.floorMod(state.minutesState.index + 1, MINUTES) },
        )
        // Index 0 is AM and 1 is PM, so up always selects AM and down always PM.
        PickerColumn(
            label = stringResource(R.string.picker_day_part),
            text = DayPart.entries[state.dayPartState.index].name,
            onUp = { state.dayPartState.index = 0 },
            onDown = { state.dayPartState.index = 1 },
        )
    }
}

/** Picks the length of the break, from no break up to two hours in quarter-hour steps. */
@Composable
fun BreakTimePicker(
    state: BreakTimePickerState,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        // breakTimes holds 9 steps from 0 to 120 minutes. Index 2 shows 30, and the arrows stop at
        // indices 0 and 8.
        PickerColumn(
            label = stringResource(R.string.picker_break),
            text = stringResource(R.string.break_minutes_fmt, BreakTimePickerState.breakTimes[state.index]),
            onUp = { state.index = (state.index - 1).coerceAtLeast(0) },
            onDown = { state.index = (state.index + 1).coerceAtMost(BreakTimePickerState.breakTimes.size - 1) },
        )
    }
}

/**
 * One picker field: label names the column for accessibility, and onUp and onDown are left to
 * decide how the index moves.
 */
@Composable
private fun PickerColumn(label: String, text: String, onUp: () -> Unit, onDown: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Reads as the label followed by "up" (or "down" for the lower arrow), so the two arrows
        // can be told apart. The icon carries no description of its own, so it is not read twice.
        IconButton(onClick = onUp, modifier = Modifier.semantics { contentDescription = "$label up" }) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
        Text(
            text = text,
            modifier = Modifier.semantics { contentDescription = label },
            style = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onSurface,
        )
        IconButton(onClick = onDown, modifier = Modifier.semantics { contentDescription = "$label down" }) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
    }
}

/**
 * Wrap-around sizes for the hours and minutes columns, matching their index ranges 0..11 and
 * 0..59.
 */
private const val HOURS = 12
private const val MINUTES = 60
