/*
 * Anchors a composable's bottom edge to its parent's bottom with a configurable gap, packaged as a
 * ConstrainScope function object for a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal class ConstrainBottomLinkWithMargin(private val marginDefault: Float) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
  private fun constrainBottomLinkWithMargin(constrainAs: ConstrainScope) {
    // The Float is turned into Dp here, so a marginDefault of 16f leaves a 16.dp gap.
    constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = marginDefault.dp)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainBottomLinkWithMargin(constrainAs)
  }
}
