package com.syverix.schedule.ui

import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection

/** The schedule: one collection per day once loaded ([shifts] null until then), and the selected day's. */
data class ScheduleViewState(
    val isLoading: Boolean,
    val shifts: List<ScheduleSegmentedDatedShiftCollection>?,
    val selectedScheduleDateShifts: ScheduleSegmentedDatedShiftCollection?,
)
