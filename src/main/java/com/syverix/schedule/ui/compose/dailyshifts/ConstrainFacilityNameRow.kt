package com.syverix.schedule.ui.compose.dailyshifts

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places a row at the parent's start, directly below the facility name row.
internal fun ConstrainScope.constrainFacilityNameRow(
    facilityNameRow: ConstrainedLayoutReference
) {
    // Only start and top are set, so the row stacks vertically under the facility name row with no
    // end constraint.
    start.linkTo(
        parent.start
    )
    top.linkTo(
        facilityNameRow.bottom
    )
}
