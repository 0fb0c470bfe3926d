package com.syverix.foundation.time

import java.time.LocalDate
import java.time.LocalDateTime

/** The current date and time, as a dependency so that tests can fix "now". */
interface CurrentDateTimeProvider {
    fun now(): LocalDateTime

    fun currentEpochMillis(): Long

    fun currentDate(): LocalDate
}

/** Reads the system clock in the device's time zone. */
class SystemCurrentDateTimeProvider : CurrentDateTimeProvider {
    /**
     * LocalDateTime drops the zone, so values read in different time zones cannot be compared.
     */
    override fun now(): LocalDateTime = LocalDateTime.now()

    override fun currentEpochMillis(): Long = System.currentTimeMillis()

    override fun currentDate(): LocalDate = LocalDate.now()
}
