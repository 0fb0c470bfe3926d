package com.syverix.schedule.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.schedule.R

/** The icon beside a shift's status on the schedule; null for a status shown by its label only. */
@DrawableRes
fun ShiftStatus.iconRes(): Int? = when (this) {
    is ShiftStatus.Assigned, is ShiftStatus.AssignedDigitalInvoice -> R.drawable.ic_calendar_filled
    is ShiftStatus.RequestPending -> R.drawable.ic_cached
    is ShiftStatus.WorklogNeeded, is ShiftStatus.ResubmitWorklog, is ShiftStatus.CallFacility -> R.drawable.ic_error
    is ShiftStatus.ResolutionInReview, is ShiftStatus.PaymentPending -> R.drawable.ic_clock
    is ShiftStatus.PaymentPosted, is ShiftStatus.ShiftCancelledByFacilityPaymentPosted,
    is ShiftStatus.WorklogNoActionNeeded -> R.drawable.ic_check_circle
    else -> null
}

/**
 * The status label. A booked shift under way reads "In progress"; where the facility has the
 * clinician check in and out by hand it reads "Checked in" once checked in, else "Check in needed".
 */
@StringRes
fun ShiftStatus.labelRes(inProgress: Boolean, manualCheckInOut: Boolean, checkedIn: Boolean): Int? = when (this) {
    is ShiftStatus.Assigned, is ShiftStatus.AssignedDigitalInvoice -> when {
        // The branches are checked in order. A shift not under way is Booked whatever the check-in
        // flags say. Without manual check-in it is In progress.
        !inProgress -> R.string.shift_status_booked
        !manualCheckInOut -> R.string.shift_status_in_progress
        // checkedIn only matters once the shift is under way and the facility uses manual check-in
        // and check-out.
        checkedIn -> R.string.shift_status_checked_in
        else -> R.string.shift_status_check_in_needed
    }
    is ShiftStatus.RequestPending -> R.string.shift_status_requested
    is ShiftStatus.RequestPassedUp -> R.string.shift_status_passed_up
    is ShiftStatus.RequestExpired -> R.string.shift_status_request_expired
    is ShiftStatus.WorklogNeeded -> R.string.shift_status_worklog_needed
    is ShiftStatus.ResubmitWorklog -> R.string.shift_status_resubmit_worklog
    is ShiftStatus.WorklogNoActionNeeded -> R.string.shift_status_worklog_submitted
    is ShiftStatus.CallFacility -> R.string.shift_status_call_facility
    is ShiftStatus.ResolutionInReview -> R.string.shift_status_in_review
    is ShiftStatus.PaymentPending -> R.string.shift_status_payment_pending
    is ShiftStatus.PaymentPosted -> R.string.shift_status_payment_posted
    is ShiftStatus.ShiftCancelledByFacilityPaymentPosted -> R.string.shift_status_cancelled_paid
    else -> null
}
