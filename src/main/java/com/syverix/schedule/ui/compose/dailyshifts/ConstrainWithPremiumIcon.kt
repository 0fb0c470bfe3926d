package com.syverix.schedule.ui.compose.dailyshifts

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Aligns to the parent's start and vertically centers on the premium icon.
class ConstrainWithPremiumIcon(private val premiumIcon: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    /**
     * Linking both top and bottom to the icon centers this element on it vertically; dropping
     * either leaves it aligned to one edge only.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(premiumIcon.top)
        constrainAs.bottom.linkTo(premiumIcon.bottom)
    }
}
