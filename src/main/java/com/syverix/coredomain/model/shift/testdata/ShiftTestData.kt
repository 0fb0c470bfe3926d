package com.syverix.coredomain.model.shift.testdata

import com.syverix.coredomain.model.common.testData.paperFacility
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftStatus

/** An eight-hour day shift (6 AM - 2 PM in the facility's zone) assigned for a digital invoice. */
fun shiftTestData(): Shift = Shift(
    id = "1234",
    clockInTime = "2022-06-01T11:00:00Z",
    clockOutTime = "2022-06-01T19:00:00Z",
    localClockInTime = "2022-06-01 06:00:00",
    localClockOutTime = "2022-06-01 14:00:00",
    facility = paperFacility(),
    status = ShiftStatus.AssignedDigitalInvoice(),
)
