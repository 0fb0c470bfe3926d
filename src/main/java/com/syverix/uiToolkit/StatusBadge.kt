package com.syverix.uiToolkit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.modifier.cornerRadius as badgeCornerRadius
import com.syverix.uiToolkit.modifier.extraSmallPadding as badgeIconSpacing
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.blue
import com.syverix.uiToolkit.theme.gray
import com.syverix.uiToolkit.theme.green
import com.syverix.uiToolkit.theme.orange
import com.syverix.uiToolkit.theme.skOverline
import com.syverix.uiToolkit.theme.pink
import com.syverix.uiToolkit.theme.purple
import com.syverix.uiToolkit.theme.white

/**
 * Shared badge frame: fixed height, optional rounded fill, rounded border and inner padding.
 * Padding comes last so it insets the content inside the border rather than moving the border.
 */
@Composable
internal fun Modifier.styleAsBadge(
    color: Color?,
    borderColor: Color,
    padding: PaddingValues = PaddingValues(0.dp),
): Modifier {
    // Height is fixed from a dimension resource, so badge content never grows the badge
    // vertically; text or icons taller than status_badge_height are clipped or overflow rather
    // than stretching it.
    return height(dimensionResource(id = R.dimen.status_badge_height))
        .let {
            // The background is only drawn when a fill color is given
            if (color != null) {
                // then() keeps the height already applied and adds the background after it, so the
                // fill is drawn within the fixed badge height using the same corner radius as the
                // border.
                it.then(
                    Modifier.background(
                        color = color,
                        shape = RoundedCornerShape(badgeCornerRadius()),
                    ),
                )
            } else {
                // With no fill color the modifier chain passes through unchanged and only the
                // border below is added.
                it
            }
        }
        .border(
            width = dimensionResource(id = R.dimen.status_badge_border_width),
            color = borderColor,
            shape = RoundedCornerShape(badgeCornerRadius()),
        ).padding(padding)
}

@Composable
private fun Icon(
    modifier: Modifier,
    @DrawableRes drawableResId: Int,
    imageVector: ImageVector?,
    tintColor: Color,
) {
    // -1 is the "no drawable" sentinel shared with the public badge defaults; a real resource id
    // wins over imageVector, and when neither is given nothing is emitted, leaving the Row with
    // only its text.
    if (drawableResId != -1) {
        Icon(
            painterResource(drawableResId),
            contentDescription = null,
            modifier = modifier,
            tint = tintColor,
        )
    } else if (imageVector != null) {
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = modifier,
            tint = tintColor,
        )
    }
}

/**
 * A badge to represent statuses.
 *
 * @param modifier Modifier that allows for custom adjustments to the badge's style or position.
 * @param color [StatusBadgeColor] to apply to the badge's border, icon, and text.
 * @param text String value to display in the badge.
 * @param drawableResId (optional) Resource ID for the badge's drawable icon. Note that using both
 * [drawableResId] and [imageVector] together will cause the [imageVector] to be ignored.
 * @param imageVector (optional) A Jetpack Compose [ImageVector] to render as the badge's icon.
 * @param forceAllCaps Flag whether the text of this component should be displayed in all caps (enabled by default).
 */
@Composable
fun OutlinedStatusBadge(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    color: StatusBadgeColor,
    text: String,
    @DrawableRes drawableResId: Int = -1,
    imageVector: ImageVector? = null,
    forceAllCaps: Boolean = true,
) {
    val themeColor = color.toThemeColor()
    val showIcon = drawableResId != -1 || imageVector != null
    // uppercase() uses the invariant root locale, so language-specific casing rules are not
    // applied.
    val textToDisplay = if (forceAllCaps) text.uppercase() else text
    val textStyle = MaterialTheme.typography.skOverline

    // Outlined badges pass a null fill so styleAsBadge skips the background and only the border
    // shows; the horizontal padding is the same on both sides, unlike ContainedStatusBadge.
    Box(
        modifier = modifier.styleAsBadge(
            color = null,
            borderColor = themeColor,
            padding = PaddingValues(horizontal = badgeIconSpacing()),
        ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon composable is always called, but draws nothing when both drawableResId is
            // -1 and imageVector is null, so the end spacing padding only takes effect when an
            // icon actually renders.
            Icon(
                modifier = Modifier
                    .padding(vertical = badgeCornerRadius())
                    .padding(end = badgeIconSpacing()),
                drawableResId = drawableResId,
                imageVector = imageVector,
                tintColor = themeColor,
            )

            Text(
                text = textToDisplay,
                modifier = textModifier.align(Alignment.CenterVertically),
                color = themeColor,
                style = textStyle,
                textAlign = if (showIcon) TextAlign.End else TextAlign.Start,
            )
        }
    }
}

/**
 * Maps each badge color to a theme color; WHITE comes from white() rather than the color scheme.
 * The when is exhaustive, so adding a StatusBadgeColor value breaks compilation here until it is
 * mapped.
 */
@Composable
private fun StatusBadgeColor.toThemeColor(): Color {
    return when (this) {
        StatusBadgeColor.BLUE -> MaterialTheme.colorScheme.blue()
        StatusBadgeColor.PURPLE -> MaterialTheme.colorScheme.purple()
        StatusBadgeColor.GREEN -> MaterialTheme.colorScheme.green()
        StatusBadgeColor.ORANGE -> MaterialTheme.colorScheme.orange()
        StatusBadgeColor.PINK -> MaterialTheme.colorScheme.pink()
        StatusBadgeColor.GRAY -> MaterialTheme.colorScheme.gray()
        StatusBadgeColor.WHITE -> white()
    }
}

/**
 * Defaults use surface for background, border and text, so text matches its fill and is only
 * visible once callers override textColor; the icon tint is Unspecified.
 */
@Composable
fun defaultContainedStatusBadgeColors(
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    iconTintColor: Color = Color.Unspecified,
    textColor: Color = MaterialTheme.colorScheme.surface,
) = ContainedStatusBadgeColors(
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    iconTintColor = iconTintColor,
    textColor = textColor,
)

/**
 * A badge that displays only an icon inside a filled, rounded rectangle container.
 *
 * @param modifier Modifier that allows for custom adjustments to badge style or positioning.
 * @param drawableResId (optional) Resource ID for the icon to display in the badge.
 * @param imageVector (optional) A Jetpack Compose [ImageVector] to render as the badge's icon.
 * @param statusBadgeColors [ContainedStatusBadgeColors] with desired color parameters.
 */
@Composable
fun ContainedIconBadge(
    modifier: Modifier = Modifier,
    @DrawableRes drawableResId: Int = -1,
    imageVector: ImageVector? = null,
    statusBadgeColors: ContainedStatusBadgeColors = defaultContainedStatusBadgeColors(),
) {
    // Icon-only badge without padding; with no drawable or vector given, as in its preview, it
    // renders as an empty filled shape of badge height.
    Box(
        modifier = modifier.styleAsBadge(
            color = statusBadgeColors.getBackgroundColor(),
            borderColor = statusBadgeColors.getBorderColor(),
        ),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                modifier = Modifier,
                drawableResId = drawableResId,
                imageVector = imageVector,
                tintColor = statusBadgeColors.getIconTintColor(),
            )
        }
    }
}

/**
 * A badge that displays a status value and/or icon, filling in a rounded rectangle container behind it.
 *
 * @param modifier Modifier that allows for custom adjustments to badge style or positioning.
 * @param text String value to display in the badge.
 * @param forceAllCaps Flag indicating whether or not to force the [text] into all caps (enabled by default).
 * @param drawableResId (optional) Resource ID for the icon to display at the start of the badge.
 * Note that using both [drawableResId] and [imageVector] together will cause the [imageVector] to be ignored.
 * @param imageVector (optional) A Jetpack Compose [ImageVector] to render as the badge's icon.
 * @param statusBadgeColors [ContainedStatusBadgeColors] with desired color parameters.
 */
@Composable
fun ContainedStatusBadge(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    forceAllCaps: Boolean = true,
    @DrawableRes drawableResId: Int = -1,
    imageVector: ImageVector? = null,
    statusBadgeColors: ContainedStatusBadgeColors = defaultContainedStatusBadgeColors(),
) {
    // Set up the text for display
    val textToDisplay = if (forceAllCaps) text.uppercase() else text

    // Determine if an icon should be shown
    val showIcon = drawableResId != -1 || imageVector != null

    // Pick the start padding based on whether or not there is an icon
    val startPadding = if (showIcon) 2.dp else badgeIconSpacing()

    val textStyle = MaterialTheme.typography.skOverline

    // Start padding shrinks to 2.dp when an icon is present so the icon sits close to the rounded
    // edge, while the end always keeps badgeIconSpacing; with text only, both sides use
    // badgeIconSpacing.
    Box(
        modifier = modifier
            .styleAsBadge(
                color = statusBadgeColors.getBackgroundColor(),
                borderColor = statusBadgeColors.getBorderColor(),
                padding = PaddingValues(start = startPadding, end = badgeIconSpacing()),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Inner Row that contains the icon, and overline text for the badge label
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                modifier = Modifier,
                drawableResId = drawableResId,
                imageVector = imageVector,
                tintColor = statusBadgeColors.getIconTintColor(),
            )

            Text(
                text = textToDisplay,
                modifier = textModifier.align(Alignment.CenterVertically),
                color = statusBadgeColors.getTextColor(),
                style = textStyle,
                textAlign = when {
                    // Same test as showIcon in OutlinedStatusBadge; with an icon the text is
                    // end-aligned so it sits against the trailing edge after the icon, otherwise
                    // it starts at the leading padding.
                    drawableResId != -1 || imageVector != null -> TextAlign.End
                    else -> TextAlign.Start
                },
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun OutlinedStatusBadgePreview() {
    AppTheme {
        OutlinedStatusBadge(
            color = StatusBadgeColor.WHITE,
            text = "Status",
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun ContainedStatusBadgePreview() {
    AppTheme {
        ContainedStatusBadge(
            text = "Status",
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun ContainedIconBadgePreview() {
    AppTheme {
        ContainedIconBadge()
    }
}
