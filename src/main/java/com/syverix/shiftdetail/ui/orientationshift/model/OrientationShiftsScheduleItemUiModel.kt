package com.syverix.shiftdetail.ui.orientationshift.model

/**
 * One orientation shift in the schedule list, with its date and time already formatted for
 * display; shiftId identifies the shift when it is tapped.
 */
data class OrientationShiftsScheduleItemUiModel(
    val shiftId: String,
    val date: String,
    val time: String,
)
