/*
 * Stacks a composable under the element held in scrollableColumnTopDivider by tying its top edge
 * to that element's bottom, for use as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainColumnTopDivider(private val scrollableColumnTopDivider: ConstrainedLayoutReference) :
    Lambda<Unit>(1), (ConstrainScope) -> Unit {
  private fun constrainColumnTopDivider(constrainAs: ConstrainScope) {
    // The start, end and bottom anchors are left unset here.
    constrainAs.top.linkTo(scrollableColumnTopDivider.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainColumnTopDivider(constrainAs)
  }
}
