package com.syverix.coredomain.model.shift

import com.syverix.coredomain.model.common.WorkRecordType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A single H accepts one- or two-digit hours, so both "2022-06-01 06:00:00" and "2022-06-01
 * 6:00:00" parse.
 */
private val LOCAL_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")
/**
 * Locale.US keeps day and month names in English whatever the device locale, e.g. "Wed, Jun 1".
 */
private val DATE_TEXT = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)

/** The scheduled start, a server date-time with offset. */
val Shift.startDateTime: String get() = clockInTime

/** The scheduled end, a server date-time with offset. */
val Shift.endDateTime: String get() = clockOutTime

/** The start that times entered for this shift are placed on. */
val Shift.scheduledStart: String get() = clockInTime

/** "Wed, Jun 1": the shift's day in the facility's time zone. */
fun Shift.dateText(): String = LocalDateTime.parse(localClockInTime, LOCAL_DATE_TIME).format(DATE_TEXT)

/** The facility requires a (CMS) break on this shift. */
fun Shift.isBreakRequired(): Boolean = isCmsBreakRequired

/** The facility takes the clock-out by signed digital invoice (else by geofence). */
fun Shift.isDigitalInvoice(): Boolean = facility.workRecordConfig.clockOut == WorkRecordType.DIGITAL_INVOICE
