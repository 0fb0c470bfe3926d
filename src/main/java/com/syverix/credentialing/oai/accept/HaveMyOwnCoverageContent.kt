/*
 * Lays out a tappable-looking row in a ConstraintLayout, with the given text at the start edge and
 * a right-chevron image at the end edge. Both children fade by the same foregroundAlpha, so one
 * value dims the whole row. Each child is linked to both the top and the bottom of the parent with
 * the medium margin, which centres it vertically. The row's height is the taller child plus twice
 * the medium margin.
 */
package com.syverix.credentialing.oai.accept

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.syverix.credentialing.R
import com.syverix.uiToolkit.theme.skBody

@Composable
fun HaveMyOwnCoverage(
    foregroundAlpha: Float,
    primaryText: String
) {
    ConstraintLayout {
        // Destructuring creates exactly two references, one for the text and one for the icon.
        val (textRef, iconRef) = createRefs()
        val marginDefault = dimensionResource(R.dimen.margin_default)
        val marginMedium = dimensionResource(R.dimen.margin_medium)

        // Alpha only changes drawing, so at 0f the text is invisible but still takes up its space.
        Text(
            text = primaryText,
            modifier = Modifier
                .wrapContentSize()
                .alpha(foregroundAlpha)
                .constrainAs(textRef) {
                    start.linkTo(parent.start, marginDefault)
                    // Linking both top and bottom centres the text between the two margins.
                    top.linkTo(parent.top, marginMedium)
                    bottom.linkTo(parent.bottom, marginMedium)
                },
            style = MaterialTheme.typography.skBody.copy(color = MaterialTheme.colors.onSurface)
        )

        // A null contentDescription treats the chevron as decorative.
        Image(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .alpha(foregroundAlpha)
                .wrapContentHeight()
                .constrainAs(iconRef) {
                    // The icon is anchored only to the parent, never to the text.
                    end.linkTo(parent.end, marginDefault)
                    top.linkTo(parent.top, marginMedium)
                    bottom.linkTo(parent.bottom, marginMedium)
                }
        )
    }
}
