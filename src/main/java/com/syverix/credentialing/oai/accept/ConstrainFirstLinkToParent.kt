/*
 * Stateless singleton constrainAs block that holds a composable's top edge 60.dp below its
 * parent's top, so one shared instance serves every use.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object ConstrainFirstLinkToParent : Lambda<Unit>(1), (ConstrainScope) -> Unit {
  private fun constrainFirstLinkToParent(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top, margin = 60.dp)
  }

  /**
   * ConstraintLayout calls this with the scope of the element being placed.
   */
  override operator fun invoke(constrainAs: ConstrainScope) {
    constrainFirstLinkToParent(constrainAs)
  }
}
