package com.syverix.schedule.ui.compose.dailyshifts

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places a row at the parent's start, directly below the time range row.
internal fun ConstrainScope.constrainTimeRangeRow(
    timeRangeRow: ConstrainedLayoutReference
) {
    // Only start and top are set, so the row's horizontal position does not depend on the time
    // range row's width.
    start.linkTo(
        parent.start
    )
    top.linkTo(
        timeRangeRow.bottom
    )
}
