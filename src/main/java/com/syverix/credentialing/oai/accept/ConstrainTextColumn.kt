/*
 * Lays a composable directly under scrollableTextColumn by linking its top edge to that column's
 * bottom edge, for use as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainTextColumn(private val scrollableTextColumn: ConstrainedLayoutReference) :
    Lambda<Unit>(1), (ConstrainScope) -> Unit {
  private fun constrainTextColumn(constrainAs: ConstrainScope) {
    // Horizontal anchors are not set here.
    constrainAs.top.linkTo(scrollableTextColumn.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainTextColumn(constrainAs)
  }
}
