/*
 * Draws a full-width tappable row of fixed height that shows a label followed by a chevron image,
 * and then an optional description. The whole row takes the click, so onClick fires from anywhere
 * on it, not only from the label. Inside the row, a ConstraintLayout places the label and the
 * chevron side by side, both centred vertically. The description and its trailing spacer come
 * after that layout. The previews show the row with and without a description, and with an empty
 * label in both light and night mode.
 */
package com.syverix.uiToolkit

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.modifier.debouncedClickable as clickable
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.bodyStyle
import com.syverix.uiToolkit.theme.primaryTextColor
import com.syverix.uiToolkit.theme.subtitleStyle

@Composable
fun AddDataLink(
    buttonText: String,
    description: String? = null,
    onClick: () -> Unit
) {
    // Read once and reused for the label padding, the chevron end margin and both spacers, so
    // changing this dimension moves all of those gaps together.
    val marginDefault = dimensionResource(R.dimen.margin_default)
    // The clickable below is debouncedClickable imported under that name, so taps go through it
    // instead of the standard modifier.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.row_height_default))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This layout fills the height but has no width constraint, so its width comes from the
        // label and the chevron, and the rest of the row is left for the description.
        ConstraintLayout(
            modifier = Modifier.fillMaxHeight()
        ) {

            val (text, icon) = createRefs()

            Text(
                text = buttonText,
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(text) {

                        // Linking both the top and the bottom to the parent centres the label
                        // vertically within the row height.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = marginDefault),
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.subtitleStyle(),
            )

            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(icon) {
                        bottom.linkTo(parent.bottom)
                        top.linkTo(parent.top)
                        // The chevron starts right where the label ends, and the end link keeps
                        // marginDefault between it and the edge of the layout.
                        start.linkTo(text.end)
                        end.linkTo(parent.end, margin = marginDefault)
                    },
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.add_data),
                    modifier = Modifier
                        .wrapContentSize()
                        .alpha(ContentAlpha.medium)
                )
            }
        }

        // This spacer is always composed, so a gap follows the chevron even when there is no
        // description.
        Spacer(modifier = Modifier.width(marginDefault))

        // A null description leaves out both the text and its spacer, so the row ends after the
        // first spacer.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = marginDefault),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.bodyStyle(),
            )

            Spacer(modifier = Modifier.width(marginDefault))
        }
    }
}

@Preview
@Composable
fun AddDataLinkPreview() {
    AppTheme {
        AddDataLink(buttonText = "Add data", description = "Description", onClick = {})
    }
}

@Preview
@Composable
fun AddDataLinkPreviewNoDescription() {
    AppTheme {
        AddDataLink(buttonText = "Add data", onClick = {})
    }
}

/**
 * With an empty label and no description, this preview shows the chevron with only the label
 * padding in front of it, in both light and night mode.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview
@Composable
private fun AddDataLinkPreviewDark() {
    AppTheme {
        AddDataLink(buttonText = "", onClick = {})
    }
}
