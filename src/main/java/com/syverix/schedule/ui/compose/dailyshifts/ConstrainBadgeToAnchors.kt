package com.syverix.schedule.ui.compose.dailyshifts

import androidx.constraintlayout.compose.ConstrainScope

// Pins the premium badge to the parent's end and top.
internal fun ConstrainScope.constrainBadgeToAnchors() {
    end.linkTo(
        parent.end
    )
    // Only end and top are linked, so the badge keeps its wrapped size.
    top.linkTo(
        parent.top
    )
}
