/*
 * Puts a composable immediately below the subtitle reference by linking its top to that
 * reference's bottom, for use as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainSubTitleText(private val subTitleText: ConstrainedLayoutReference) : Lambda<Unit>(
    1
), (ConstrainScope) -> Unit {
  private fun constrainSubTitleText(constrainAs: ConstrainScope) {
    // No margin is given, so the two edges meet with no gap.
    constrainAs.top.linkTo(subTitleText.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainSubTitleText(constrainAs)
  }
}
