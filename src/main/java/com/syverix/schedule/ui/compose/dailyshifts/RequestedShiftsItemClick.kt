/*
 * Zero-argument click handler that binds one collection to a callback and, when invoked, passes
 * that collection to viewRequestedShifts.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection

internal class RequestedShiftsItemClick(
    private val viewRequestedShifts: (ScheduleSegmentedDatedShiftCollection) -> Unit,
    private val collection: ScheduleSegmentedDatedShiftCollection,
) : () -> Unit {
    override fun invoke() {
        viewRequestedShifts(collection)
    }
}
