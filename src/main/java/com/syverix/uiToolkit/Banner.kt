package com.syverix.uiToolkit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.button.SkButton
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.contentColor
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skButton

/**
 * Banner that displays a text message with optional leading and trailing icons
 * and an optional call-to-action button.
 *
 * @param bannerText text to be displayed in the banner.
 * @param backgroundColor: background color pass from Color resource file of the Banner.
 * @param textColor color of the text displayed in the Banner.
 * @param iconTintColor tint color of the leadingIcon and trailingIcon
 * @param ctaText text to be displayed in the CTA button; no button is shown when null.
 * @param leadingIconId resource integer id to the icon in the Drawables.
 * @param trailingIconId resource integer id to the icon in the Drawables.
 * @param ctaEvent event to be invoked on click on the Banner or its Button CTA.
 *
 */
@Composable
fun Banner(
    bannerText: String,
    leadingIconId: Int? = null,
    trailingIconId: Int? = null,
    ctaText: String? = stringResource(id = R.string.view),
    iconTintColor: Color = MaterialTheme.colors.contentColor,
    textColor: Color = MaterialTheme.colors.contentColor,
    backgroundColor: Color = colorResource(id = R.color.yellow),
    ctaEvent: () -> Unit,
) {
    // Trailing items use the small margin and leading items the default margin, so the gaps at the
    // two ends differ.
    val spUnit8 = dimensionResource(id = R.dimen.margin_small)
    val spUnit16 = dimensionResource(id = R.dimen.margin_default)
    // The whole row is clickable, so a tap anywhere on the banner runs ctaEvent, even when ctaText
    // is null and no button is drawn.
    Row(
        modifier =
        Modifier
            .height(dimensionResource(id = R.dimen.row_height_add_data))
            .fillMaxWidth()
            .background(backgroundColor)
            .clickable { ctaEvent() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null id leaves out the icon and its start padding, so the text's own start padding
        // then sets the left margin.
        leadingIconId?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = R.string.banner_leading_icon),
                modifier =
                Modifier
                    .wrapContentSize()
                    .padding(start = spUnit16)
                    .testTag(R.string.banner_leading_icon),
                tint = iconTintColor,
            )
        }
        // The weight of 1f makes the text take all the width left after the icons and button. With
        // one line and ellipsis, long text is cut off and never pushes the CTA or the trailing
        // icon out of the row.
        Text(
            text = bannerText,
            modifier =
            Modifier
                .wrapContentHeight()
                .padding(start = spUnit16)
                .weight(1f)
                .testTag(R.id.banner_text),
            color = textColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.skBody,
        )
        // A button is shown only when ctaText is not null. Because the default is the "view"
        // string, a caller must pass null explicitly to hide it.
        ctaText?.let {
            // The button gets the same ctaEvent as the row. Zero elevation, a 0 dp border and zero
            // content padding make it look like plain text sitting on the banner.
            SkButton(
                onClick = ctaEvent,
                modifier = Modifier.wrapContentSize().padding(end = spUnit8),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                border = BorderStroke(0.dp, SolidColor(Color.LightGray)),
                colors = ButtonDefaults.textButtonColors(),
                contentPadding = PaddingValues(0.dp),
            ) {
                // This uses textColor rather than the button's content color, so the CTA matches
                // the banner text.
                Text(
                    text = it,
                    modifier = Modifier.testTag(R.id.banner_cta),
                    color = textColor,
                    style = MaterialTheme.typography.skButton,
                )
            }
        }
        // The trailing icon comes after the button, so when both are present it sits at the far
        // end of the row.
        trailingIconId?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = R.string.banner_trailing_icon),
                modifier =
                Modifier
                    .wrapContentSize()
                    .padding(end = spUnit8)
                    .testTag(R.string.banner_trailing_icon),
                tint = iconTintColor,
            )
        }
    }
}
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun BannerPreview() {
    // All three previews pass the same arguments, so none of them shows any icons.
    SkTheme {
        Banner(
            bannerText = "",
            ctaEvent = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun BannerWithLeadingAndTrailingIconPreview() {
    SkTheme {
        Banner(
            bannerText = "",
            ctaEvent = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun BannerWithLeadingIconPreview() {
    SkTheme {
        Banner(
            bannerText = "",
            ctaEvent = {},
        )
    }
}
