/*
 * Checks which label resource labelRes picks for an assigned shift from its in-progress, manual
 * check-in/out and checked-in flags, and that an unrecognised status yields no label.
 */
package com.syverix.schedule

import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.schedule.ui.model.labelRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShiftStatusLabelTest {

    @Test
    fun aBookedShiftUnderWayReadsByHowTheFacilityRecordsTime() {
        val assigned = ShiftStatus.Assigned()
        // When the shift is not in progress, the booked label is expected even with both check-in
        // flags true, so those flags only matter while the shift is under way.
        assertEquals(R.string.shift_status_booked, assigned.labelRes(inProgress = false, manualCheckInOut = true, checkedIn = true))
        assertEquals(R.string.shift_status_in_progress, assigned.labelRes(inProgress = true, manualCheckInOut = false, checkedIn = false))
        assertEquals(R.string.shift_status_check_in_needed, assigned.labelRes(inProgress = true, manualCheckInOut = true, checkedIn = false))
        assertEquals(R.string.shift_status_checked_in, assigned.labelRes(inProgress = true, manualCheckInOut = true, checkedIn = true))
    }

    @Test
    fun anUnknownStatusHasNoLabel() {
        assertNull(ShiftStatus.Unknown("on_hold").labelRes(inProgress = false, manualCheckInOut = false, checkedIn = false))
    }
}
