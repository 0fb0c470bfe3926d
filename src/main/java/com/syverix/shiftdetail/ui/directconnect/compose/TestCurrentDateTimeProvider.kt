/*
 * Supplies fixed clock values so anything that reads the current time shows the same result on
 * every run. now() parses a constant timestamp string, and currentDate() returns a constant
 * calendar day.
 */
package com.syverix.shiftdetail.ui.directconnect.compose

import com.syverix.foundation.time.CurrentDateTimeProvider
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month

internal class TestCurrentDateTimeProvider : CurrentDateTimeProvider {
    override fun now(): LocalDateTime {
        // The string is parsed again on each call, so every call yields an equal but new value.
        return UiDateFormatterUtil.parseToLocalDateTime("2024-02-20T21:02:05+00:00")
    }

    override fun currentEpochMillis(): Long {
        return 0L
    }

    override fun currentDate(): LocalDate {
        return LocalDate.of(2024, Month.FEBRUARY, 20)
    }
}
