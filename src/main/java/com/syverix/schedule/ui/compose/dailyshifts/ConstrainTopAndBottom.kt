/*
 * Constraint block that pins a composable's start and top edges to the parent's start and top
 * edges, placing it top-left.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopAndBottom : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
