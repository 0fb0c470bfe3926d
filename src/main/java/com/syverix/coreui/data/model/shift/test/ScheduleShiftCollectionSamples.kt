package com.syverix.coreui.data.model.shift.test

import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.coreui.data.model.shift.toScheduleSegmentedDatedShiftCollection

/** A day with no shifts. */
fun emptyCollection(dateString: String) = ScheduleSegmentedDatedShiftCollection(dateString, emptyList(), emptyList(), emptyList(), false, false, false)

/** A day with one shift (07:00-15:00) whose worklog is still needed. */
fun createWorklogNeededCollection(dateString: String): ScheduleSegmentedDatedShiftCollection = DatedShiftCollection(
    dateString,
    listOf(
        Shift(
            id = "1234",
            clockInTime = "${dateString}T07:00:00+00:00",
            clockOutTime = "${dateString}T15:00:00+00:00",
            localClockInTime = "$dateString 07:00:00",
            localClockOutTime = "$dateString 15:00:00",
            facility = Facility(id = 505, name = "Sample Care Center", address = Address(), workRecordConfig = WorkRecordConfig(WorkRecordType.PAPER, WorkRecordType.PAPER)),
            status = ShiftStatus.WorklogNeeded(),
        )
    ),
    emptyList(), emptyList(), null
).toScheduleSegmentedDatedShiftCollection()
