/*
 * Copies id, rate and status, in that argument order, from a shift request status DTO into the
 * domain ShiftRequestStatus, with no defaults or null handling of its own.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.shift.ShiftRequestStatusDto
import com.syverix.coredomain.model.shift.ShiftRequestStatus

class ShiftRequestStatusMapper() {
    fun mapShiftRequestStatus(shiftRequestStatus: ShiftRequestStatusDto) =
        ShiftRequestStatus(
            shiftRequestStatus.id,
            shiftRequestStatus.rate,
            shiftRequestStatus.status
        )
}
