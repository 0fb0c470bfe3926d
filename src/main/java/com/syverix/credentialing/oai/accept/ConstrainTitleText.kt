/*
 * Places a composable right after titleText in vertical order by linking its top to titleText's
 * bottom, for use as a constrainAs block.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class ConstrainTitleText(private val titleText: ConstrainedLayoutReference) : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
  private fun constrainTitleText(constrainAs: ConstrainScope) {
    // Uses linkTo's default margin, so there is no gap.
    constrainAs.top.linkTo(titleText.bottom)
  }

  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainTitleText(constrainAs)
  }
}
