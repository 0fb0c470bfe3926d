/*
 * Turns a DatedShiftCollection into the schedule model by bucketing its shifts by status and
 * deriving three dot flags, and counts over those buckets.
 */
@file:JvmName("ScheduleSegmentedDatedShiftCollectionKt")

package com.syverix.coreui.data.model.shift

import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.model.shift.ShiftStatus

fun ScheduleSegmentedDatedShiftCollection.countPending() = pending.count()

fun ScheduleSegmentedDatedShiftCollection.countPendingOrRejected() = pending.count() + rejected.count()

fun DatedShiftCollection.toScheduleSegmentedDatedShiftCollection(): ScheduleSegmentedDatedShiftCollection {
    // Each shift lands in exactly one group; a group with no shifts is absent from the map, hence
    // orEmpty below.
    val (pending, rejected, others) = this.shifts.groupBy {
        when (it.status) {
            is ShiftStatus.RequestPending -> ShiftStatusGroup.PENDING
            is ShiftStatus.RequestPassedUp, is ShiftStatus.RequestExpired -> ShiftStatusGroup.REJECTED
            else -> ShiftStatusGroup.OTHERS
        }
    }.run {
        Triple(
            this[ShiftStatusGroup.PENDING].orEmpty(),
            this[ShiftStatusGroup.REJECTED].orEmpty(),
            this[ShiftStatusGroup.OTHERS].orEmpty(),
        )
    }

    // A lazy sequence, so each any() below walks others again and stops at the first match.
    val othersStatuses = others.asSequence().map { it.status }

    // Purple is set by any pending shift even when others is empty; one RequestPending and no
    // others gives true.
    val displayPurpleDot = pending.isNotEmpty() ||
        othersStatuses.any { it is ShiftStatus.ResolutionInReview || it is ShiftStatus.PaymentPending }

    // Blue and orange look only at others, so pending or rejected shifts never set them, and a day
    // can show several dots at once.
    val displayBlueDot =
        othersStatuses.any {
            it is ShiftStatus.Assigned ||
                it is ShiftStatus.PaymentPosted ||
                it is ShiftStatus.ShiftCancelledByFacilityPaymentPosted
        }

    val displayOrangeDot =
        othersStatuses.any {
            it is ShiftStatus.WorklogNeeded ||
                it is ShiftStatus.AssignedDigitalInvoice ||
                it is ShiftStatus.ResubmitWorklog ||
                it is ShiftStatus.CallFacility ||
                it is ShiftStatus.WorklogNoActionNeeded
        }

    return ScheduleSegmentedDatedShiftCollection(
        dateString = this.dateString,
        pending = pending,
        rejected = rejected,
        others = others,
        displayPurpleDot = displayPurpleDot,
        displayBlueDot = displayBlueDot,
        displayOrangeDot = displayOrangeDot,
    )
}
