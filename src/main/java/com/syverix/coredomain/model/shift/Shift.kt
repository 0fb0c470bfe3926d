package com.syverix.coredomain.model.shift

import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.FacilityType
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.common.skill.Skill
import java.io.Serializable
import java.math.BigDecimal
import java.time.Instant
import java.time.OffsetDateTime

/**
 * A shift at a facility. [clockInTime]/[clockOutTime] are ISO-8601 instants with offset;
 * [localClockInTime]/[localClockOutTime] are the same times in the facility's zone
 * ("yyyy-MM-dd HH:mm:ss"), named [timeZoneName]. [shiftAssignmentId] is the clinician's assignment to
 * the shift (its invoice is sent for it); null while the shift is not assigned to them.
 */
data class Shift(
    val id: String,
    val clockInTime: String,
    val clockOutTime: String,
    val localClockInTime: String,
    val localClockOutTime: String,
    val timeZoneName: String? = null,
    val isCanceled: Boolean = false,
    val forUserBilling: Boolean = false,
    val shiftKind: ShiftKind? = null,
    val distance: Double? = null,
    val facilityType: FacilityType? = null,
    val facility: Facility,
    val skills: List<Skill> = emptyList(),
    val specialty: Specialty? = null,
    val totalPay: BigDecimal = BigDecimal.ZERO,
    val hasPremiumPay: Boolean = false,
    val isCmsBreakRequired: Boolean = false,
    val status: ShiftStatus,
    val shiftAssignmentId: Long? = null,
) : Serializable

enum class ShiftKind(val key: String) {
    DAY_SHIFT("day"),
    EVENING_SHIFT("evening"),
    NIGHT_SHIFT("night");

    companion object {
        /**
         * Null for a null or unrecognised key, so an unknown kind does not throw.
         */
        fun fromKey(key: String?): ShiftKind? = entries.firstOrNull { it.key == key }
    }
}

/** Where a shift stands for the signed-in clinician; [key] is the server's name for it. */
sealed class ShiftStatus(val key: String) : Serializable {
    /**
     * Subclasses are plain classes, so each fromKey call makes a new instance. Compare with ==
     * (not ===) or with when and is.
     */
    class Available : ShiftStatus(AVAILABLE)
    class Unavailable : ShiftStatus(UNAVAILABLE)
    class RequestPending : ShiftStatus(REQUEST_PENDING)
    class RequestPassedUp : ShiftStatus(REQUEST_PASSED_UP)
    class RequestExpired : ShiftStatus(REQUEST_EXPIRED)
    class Assigned : ShiftStatus(ASSIGNED)
    class AssignedDigitalInvoice : ShiftStatus(ASSIGNED_DIGITAL_INVOICE)
    class WorklogNeeded : ShiftStatus(WORKLOG_NEEDED)
    class ResubmitWorklog : ShiftStatus(RESUBMIT_WORKLOG)
    class WorklogNoActionNeeded : ShiftStatus(WORKLOG_NO_ACTION_NEEDED)
    class CallFacility : ShiftStatus(CALL_FACILITY)
    class ResolutionInReview : ShiftStatus(RESOLUTION_IN_REVIEW)
    class PaymentPending : ShiftStatus(PAYMENT_PENDING)
    class PaymentPosted : ShiftStatus(PAYMENT_POSTED)
    class ShiftCancelledByFacilityPaymentPosted : ShiftStatus(CANCELLED_BY_FACILITY_PAYMENT_POSTED)
    /**
     * Keeps any key that fromKey does not know; two Unknowns are equal only when their keys match.
     */
    class Unknown(key: String) : ShiftStatus(key)

    /**
     * Needs the same subclass and the same key: Unknown("assigned") is not equal to Assigned(),
     * although the keys match.
     */
    override fun equals(other: Any?): Boolean =
        other is ShiftStatus && other.javaClass == javaClass && other.key == key

    /**
     * Consistent with equals, since equal statuses share a key. Unknown("assigned") and Assigned()
     * hash alike but are not equal.
     */
    override fun hashCode(): Int = key.hashCode()

    /**
     * Shows only the key, so Unknown("assigned") prints the same as Assigned().
     */
    override fun toString(): String = "ShiftStatus($key)"

    companion object {
        /**
         * Server keys. A new status needs a constant, a subclass and a branch in fromKey.
         */
        const val AVAILABLE = "available"
        const val UNAVAILABLE = "unavailable"
        const val REQUEST_PENDING = "request_pending"
        const val REQUEST_PASSED_UP = "request_passed_up"
        const val REQUEST_EXPIRED = "request_expired"
        const val ASSIGNED = "assigned"
        const val ASSIGNED_DIGITAL_INVOICE = "assigned_digital_invoice"
        const val WORKLOG_NEEDED = "worklog_needed"
        const val RESUBMIT_WORKLOG = "resubmit_worklog"
        const val WORKLOG_NO_ACTION_NEEDED = "worklog_no_action_needed"
        const val CALL_FACILITY = "call_facility"
        const val RESOLUTION_IN_REVIEW = "resolution_in_review"
        const val PAYMENT_PENDING = "payment_pending"
        const val PAYMENT_POSTED = "payment_posted"
        const val CANCELLED_BY_FACILITY_PAYMENT_POSTED = "shift_cancelled_by_facility_payment_posted"

        /**
         * Never throws: an unmatched key, including a different case such as "Assigned", becomes
         * Unknown(key).
         */
        fun fromKey(key: String): ShiftStatus = when (key) {
            AVAILABLE -> Available()
            UNAVAILABLE -> Unavailable()
            REQUEST_PENDING -> RequestPending()
            REQUEST_PASSED_UP -> RequestPassedUp()
            REQUEST_EXPIRED -> RequestExpired()
            ASSIGNED -> Assigned()
            ASSIGNED_DIGITAL_INVOICE -> AssignedDigitalInvoice()
            WORKLOG_NEEDED -> WorklogNeeded()
            RESUBMIT_WORKLOG -> ResubmitWorklog()
            WORKLOG_NO_ACTION_NEEDED -> WorklogNoActionNeeded()
            CALL_FACILITY -> CallFacility()
            RESOLUTION_IN_REVIEW -> ResolutionInReview()
            PAYMENT_PENDING -> PaymentPending()
            PAYMENT_POSTED -> PaymentPosted()
            CANCELLED_BY_FACILITY_PAYMENT_POSTED -> ShiftCancelledByFacilityPaymentPosted()
            else -> Unknown(key)
        }
    }
}

/** The shifts of one day ([dateString], yyyy-MM-dd): the clinician's own and the open ones. */
data class DatedShiftCollection(
    val dateString: String,
    val shifts: List<Shift>,
    val openShifts: List<Shift>,
    val tags: List<String>,
    val metaData: MetaData?,
) : Serializable

/** Counts the server sends along with a day's shifts, by name. */
data class MetaData(val counts: Map<String, Int>) : Serializable

val Shift.displayFacilityName: String get() = facility.name

/** True between clock-in and clock-out (clock-in included). */
val Shift.isInProgress: Boolean
    get() {
        // Now is read once, so both bounds are tested against the same instant.
        val now = Instant.now()
        // Parsing throws DateTimeParseException when a time lacks an offset;
        // "2022-06-01T11:00:00Z" parses.
        val start = OffsetDateTime.parse(clockInTime).toInstant()
        val end = OffsetDateTime.parse(clockOutTime).toInstant()
        // Half-open: the shift is in progress at exactly clock-in and over at exactly clock-out.
        return !now.isBefore(start) && now.isBefore(end)
    }

/** The facility records time by digital invoice: the clinician checks in and out by hand. */
val Shift.isManuallyCheckedInCheckedOutEnabled: Boolean
    get() = facility.workRecordConfig.clockIn == WorkRecordType.DIGITAL_INVOICE ||
        facility.workRecordConfig.clockOut == WorkRecordType.DIGITAL_INVOICE
