package com.syverix.uiToolkit.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/** The day column of the time picker: the day before, the day of and the day after the initial date. */
enum class Day(val number: Int) {
    PREVIOUS(-1),
    CURRENT(0),
    NEXT(1),
    ;

    companion object {
        /**
         * Index is the entry order: 0 PREVIOUS, 1 CURRENT, 2 NEXT; any other index throws.
         */
        fun fromIndex(index: Int): Day = entries[index]

        /**
         * Numbers outside -1..1 throw, so the date shown must be within a day of the initial date.
         */
        fun fromNumber(number: Int): Day = entries.first { it.number == number }
    }
}

/** Before or after noon. */
enum class DayPart {
    AM,
    PM,
}

/** The selected cell of a picker column that stops at both ends. */
class FlatPickerCellState(index: Int) {
    var index: Int by mutableIntStateOf(index)

    /**
     * Two states are equal whenever they select the same index.
     */
    override fun equals(other: Any?): Boolean = other is FlatPickerCellState && other.index == index
    override fun hashCode(): Int = index
    override fun toString(): String = "FlatPickerCellState(index=$index)"
}

/** The selected cell of a picker column that wraps around (hours, minutes). */
class LoopedPickerCellState(index: Int) {
    var index: Int by mutableIntStateOf(index)

    override fun equals(other: Any?): Boolean = other is LoopedPickerCellState && other.index == index
    override fun hashCode(): Int = index
    override fun toString(): String = "LoopedPickerCellState(index=$index)"
}

/** The values each column of the day/hours/minutes/AM-PM picker offers. */
object HoursMinutesAPmTimePickerControl {
    /**
     * -1..1, the offsets of the Day entries.
     */
    val dayRange: IntRange = Day.PREVIOUS.number..Day.NEXT.number
    val hoursRange: IntRange = 1..12
    val minutesRange: IntRange = 0..59
}

/**
 * A picker state showing [dateTime], its day counted from [initialDate]; the state survives
 * configuration changes.
 */
@Composable
fun rememberDateTimePickerState(initialDate: LocalDate, dateTime: LocalDateTime): DayHoursMinutesAPmTimePickerState =
    rememberSaveable(initialDate, dateTime, saver = DayHoursMinutesAPmTimePickerState.Saver) {
        // 00:15 gives 12 AM, 12:15 gives 12 PM, 13:15 gives 1 PM.
        val hour12 = dateTime.hour % 12
        DayHoursMinutesAPmTimePickerState(
            initialDate = initialDate,
            day = Day.fromNumber(ChronoUnit.DAYS.between(initialDate, dateTime.toLocalDate()).toInt()),
            hours = if (hour12 == 0) 12 else hour12,
            minutes = dateTime.minute,
            dayPart = if (dateTime.hour < 12) DayPart.AM else DayPart.PM,
        )
    }

/** The break length picked, in minutes, from the steps of [BreakTimePickerState.breakTimes]. */
class BreakTimePickerState(index: Int = 0) {
    var index: Int by mutableIntStateOf(index)

    /**
     * Index 5 is 75 minutes, giving 01:15.
     */
    val breakTime: LocalTime
        get() = LocalTime.of(breakTimes[index] / 60, breakTimes[index] % 60)

    /**
     * breakTimes is 0, 15, …, 120: nine steps, index 0 meaning no break.
     */
    companion object {
        /** No break, then every quarter of an hour up to two hours. */
        val breakTimes: List<Int> = (0..120 step 15).toList()

        // Only the index is saved; the steps are fixed.
        val Saver: Saver<BreakTimePickerState, Int> = Saver(save = { it.index }, restore = { BreakTimePickerState(it) })
    }
}

@Composable
fun rememberBreakTimePickerState(breakTime: Int = 0): BreakTimePickerState {
    return rememberSaveable(saver = BreakTimePickerState.Saver) {
        // Read only on first composition. A length not among the steps (e.g. 20) gives index -1,
        // coerced to 0, no break.
        BreakTimePickerState(BreakTimePickerState.breakTimes.indexOf(breakTime).coerceAtLeast(0))
    }
}
