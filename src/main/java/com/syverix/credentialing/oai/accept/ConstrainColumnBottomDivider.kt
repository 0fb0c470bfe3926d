/*
 * Places a composable directly beneath a given layout reference by linking its top edge to that
 * reference's bottom edge, for use as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainColumnBottomDivider(private val scrollableColumnBottomDivider: ConstrainedLayoutReference) :
  Lambda<Unit>(1), (ConstrainScope) -> Unit {
  private fun constrainColumnBottomDivider(constrainAs: ConstrainScope) {
    // Only the top anchor is set, and no margin is passed, so the two edges touch.
    constrainAs.top.linkTo(scrollableColumnBottomDivider.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainColumnBottomDivider(constrainAs)
  }
}
