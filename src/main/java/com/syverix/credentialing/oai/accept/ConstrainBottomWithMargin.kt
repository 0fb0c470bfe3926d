package com.syverix.credentialing.oai.accept

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

// Pins the bottom edge to the parent's bottom with the given margin.
internal class ConstrainBottomWithMargin(
    private val marginDefault: Dp
) : (ConstrainScope) -> Unit {

    /**
     * Uses the margin captured at construction, so a changed margin needs a new instance.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, marginDefault)
    }
}
