/*
 * Constraint block that pins a composable's end and top edges to the parent's end and top edges.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartAndEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope): Unit {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
