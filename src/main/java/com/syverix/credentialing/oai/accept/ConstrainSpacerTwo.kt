/*
 * Chains a composable under spacer2: its top edge is linked to spacer2's bottom, and the object is
 * passed as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainSpacerTwo(private val spacer2: ConstrainedLayoutReference) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
  private fun constrainSpacerTwo(constrainAs: ConstrainScope) {
    // Only the vertical top anchor is set, with no margin.
    constrainAs.top.linkTo(spacer2.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainSpacerTwo(constrainAs)
  }
}
