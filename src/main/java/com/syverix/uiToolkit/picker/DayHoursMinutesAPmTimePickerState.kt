/*
 * Stores the picker's four cells as indices and turns them into a LocalDateTime offset from a
 * starting date. The secondary constructor takes readable values (a Day, an hour from 1 to 12,
 * minutes and an AM/PM DayPart), converts them to indices and then checks them against the ranges
 * in HoursMinutesAPmTimePickerControl. Equality and hashing cover the starting date and all four
 * cell states. The companion Saver flattens the state into the date plus four indices so it can be
 * saved and rebuilt.
 */
package com.syverix.uiToolkit.picker

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Holds the selected day, hours, minutes and AM/PM cells of a day/hours/minutes/AM-PM time picker.
 *
 * @param initialDate the date on which picker starts from
 * @param dayState the state of the selected day cell
 * @param hoursState the state of the selected hours cell (index 0 is hour 1)
 * @param minutesState the state of the selected minutes cell
 * @param dayPartState The AM/PM value selected
 */
class DayHoursMinutesAPmTimePickerState(
    val initialDate: LocalDate,
    val dayState: FlatPickerCellState,
    val hoursState: LoopedPickerCellState,
    val minutesState: LoopedPickerCellState,
    val dayPartState: FlatPickerCellState,
) {
    /**
     * The index mapping is hour 1 to index 0, minutes to the same index, and AM to 0 with any
     * other DayPart to 1.
     */
    constructor(
        initialDate: LocalDate,
        day: Day,
        hours: Int,
        minutes: Int,
        dayPart: DayPart,
    ) : this(
        initialDate,
        FlatPickerCellState(day.ordinal),
        LoopedPickerCellState(hours - 1),
        LoopedPickerCellState(minutes),
        FlatPickerCellState(if (dayPart == DayPart.AM) 0 else 1),
    ) {

        // These checks run only after the primary constructor has built the cell states, and a
        // failing check throws IllegalStateException.
        check(HoursMinutesAPmTimePickerControl.dayRange.contains(day.number)) {
            "Provide a valid day in ${HoursMinutesAPmTimePickerControl.dayRange}"
        }

        check(
            hours in HoursMinutesAPmTimePickerControl.hoursRange
        ) {
            "Provide a valid hours in ${HoursMinutesAPmTimePickerControl.hoursRange}."
        }

        check(
            minutes in HoursMinutesAPmTimePickerControl.minutesRange
        ) {
            "Provide a valid minutes in ${HoursMinutesAPmTimePickerControl.minutesRange}."
        }
    }

    /**
     * The selected Day's number is the count of days added to initialDate, so a Day whose number
     * is 2 gives initialDate plus two days.
     */
    val date: LocalDate
        get() {
            return initialDate.plusDays(Day.fromIndex(dayState.index).number.toLong())
        }

    /**
     * Index 0 is AM and adds no hours; any other index is PM and adds 12.
     */
    val dayPartOffset: Int
        get() {
            return if (dayPartState.index == 0) 0 else 12
        }

    val dateTime: LocalDateTime
        get() {
            // On a 12-hour dial, 12 comes before 1, so 12 becomes 0. Index 11 (hour 12) gives
            // 00:00 with AM and 12:00 with PM, and index 0 (hour 1) with PM gives 13:00.
            val hourZero =
                if (hoursState.index + 1 == 12) {
                    0
                } else {
                    hoursState.index + 1
                }
            // The minutes index is used directly as the minute, so LocalTime.of throws if it falls
            // outside 0 to 59; seconds are always 0.
            return LocalDateTime.of(
                date,
                LocalTime.of(
                    hourZero + dayPartOffset,
                    minutesState.index,
                    0,
                ),
            )
        }

    /**
     * Two states are equal when their starting dates and all four cell states are equal, which
     * depends on how the cell state classes define equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayHoursMinutesAPmTimePickerState) return false

        if (initialDate != other.initialDate) return false
        if (dayState != other.dayState) return false
        if (hoursState != other.hoursState) return false
        if (minutesState != other.minutesState) return false
        if (dayPartState != other.dayPartState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = initialDate.hashCode()
        result = 31 * result + dayState.hashCode()
        result = 31 * result + hoursState.hashCode()
        result = 31 * result + minutesState.hashCode()
        result = 31 * result + dayPartState.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayHoursMinutesAPmTimePickerState(initialDate=$initialDate, dayState=$dayState, " +
            "hoursState=$hoursState, minutesState=$minutesState, dayPartState=$dayPartState)"
    }

    /**
     * The restore step reads the entries by position, so it must use the same order as save.
     * Because it calls the primary constructor, the range checks are not run again on restore.
     */
    companion object {
        /** The default [Saver] implementation for [DayHoursMinutesAPmTimePickerState]. */
        @Suppress("UNCHECKED_CAST")
        val Saver =
            listSaver<DayHoursMinutesAPmTimePickerState, Any>(
                save = {
                    listOf(
                        it.initialDate,
                        it.dayState.index,
                        it.hoursState.index,
                        it.minutesState.index,
                        it.dayPartState.index,
                    )
                },
                restore = {
                    DayHoursMinutesAPmTimePickerState(
                        it[0] as LocalDate,
                        FlatPickerCellState(it[1] as Int),
                        LoopedPickerCellState(it[2] as Int),
                        LoopedPickerCellState(it[3] as Int),
                        FlatPickerCellState(it[4] as Int),
                    )
                },
            )
    }
}
