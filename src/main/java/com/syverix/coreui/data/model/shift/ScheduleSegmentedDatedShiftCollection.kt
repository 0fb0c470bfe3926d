/*
 * Holds one date's shifts split into pending, rejected and other groups, plus flags for which
 * coloured dots to show.
 */
package com.syverix.coreui.data.model.shift

import com.syverix.coredomain.model.shift.Shift

data class ScheduleSegmentedDatedShiftCollection(
    val dateString: String,
    val pending: List<Shift>,
    val rejected: List<Shift>,
    val others: List<Shift>,
    val displayPurpleDot: Boolean,
    val displayBlueDot: Boolean,
    val displayOrangeDot: Boolean,
)
