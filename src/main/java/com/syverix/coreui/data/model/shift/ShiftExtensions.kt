package com.syverix.coreui.data.model.shift

import androidx.annotation.ColorRes
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.coreui.R
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Texts of a shift and of a day's shifts, in the facility's local time. */
object ShiftExtensions {

    /**
     * Parses local clock text: date, a space, then time with seconds, with no offset; any other
     * shape throws DateTimeParseException.
     */
    private val LOCAL_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** "Sunday, May 1" for the collection's day; the raw date string when it can't be read. */
    fun getDateHeaderText(collection: ScheduleSegmentedDatedShiftCollection): String =
        UiDateFormatterUtil.parseLocalDate(collection.dateString)
            ?.let(UiDateFormatterUtil::formatDateWithWeekDay)
            ?: collection.dateString

    /** "6:00 AM - 2:00 PM": the shift's start and end in the facility's time zone. */
    fun getFormattedShiftTimeImmediate(shift: Shift): String =
        UiDateFormatterUtil.formatTime(localTime(shift.localClockInTime).toLocalTime()) + " - " +
            UiDateFormatterUtil.formatTime(localTime(shift.localClockOutTime).toLocalTime())

    /**
     * No time-zone conversion is done: the text already holds the facility's wall-clock time, so
     * the hours shown do not depend on the device's zone.
     */
    private fun localTime(text: String): LocalDateTime = LocalDateTime.parse(text, LOCAL_DATE_TIME)
}

/** The colour of a status: the same groups as the day's dots (purple, blue, orange); red for a request not granted. */
@ColorRes
fun ShiftStatus.colorRes(): Int = when (this) {
    is ShiftStatus.RequestPending, is ShiftStatus.ResolutionInReview, is ShiftStatus.PaymentPending -> R.color.purple
    is ShiftStatus.Assigned, is ShiftStatus.PaymentPosted, is ShiftStatus.ShiftCancelledByFacilityPaymentPosted -> R.color.blue
    is ShiftStatus.WorklogNeeded, is ShiftStatus.AssignedDigitalInvoice, is ShiftStatus.ResubmitWorklog,
    is ShiftStatus.CallFacility, is ShiftStatus.WorklogNoActionNeeded -> R.color.orange
    is ShiftStatus.RequestPassedUp, is ShiftStatus.RequestExpired -> R.color.red
    else -> R.color.neu4
}
