/*
 * A constraint block passed to constrainAs that ties the element's top edge to the stored title
 * reference.
 */
package com.syverix.credentialing.oai.accept

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the element directly below the title text.
internal class ConstrainTitleText(
    private val titleText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // With no margin argument, the element sits flush under the title.
        scope.top.linkTo(titleText.bottom)
    }
}
