/*
 * A constraint block passed to constrainAs that links the element's top to the held reference's
 * bottom.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element directly below the spacer.
internal class ConstrainSpacer(
    private val spacer1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // With no margin argument, the gap between the two is zero.
        scope.top.linkTo(spacer1.bottom)
    }
}
