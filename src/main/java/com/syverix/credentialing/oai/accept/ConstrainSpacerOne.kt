/*
 * Positions a composable right under spacer1 by linking its top edge to spacer1's bottom edge, for
 * use as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainSpacerOne(private val spacer1: ConstrainedLayoutReference) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
  private fun constrainSpacerOne(constrainAs: ConstrainScope) {
    // With no margin argument, linkTo uses a zero gap.
    constrainAs.top.linkTo(spacer1.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainSpacerOne(constrainAs)
  }
}
