package com.syverix.uiToolkit.list

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.defaultPadding as standardPadding
import com.syverix.uiToolkit.modifier.smallPadding as itemStartPadding
import com.syverix.uiToolkit.modifier.smallPadding as textPadding
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.accentColor
import com.syverix.uiToolkit.theme.checkedOptionStyle
import com.syverix.uiToolkit.theme.dividerColor
import com.syverix.uiToolkit.theme.listBackground
import com.syverix.uiToolkit.theme.listHeaderStyle
import com.syverix.uiToolkit.theme.optionStyle

/**
 * A component that displays a list of options with expand/collapse functionality.
 *
 * This component renders a title and a list of checkable options that can be expanded or collapsed.
 * Each option can be either checked or not checked, and the checked options
 * are highlighted and can be decided by the parent as needed.
 *
 * ### Essential Properties:
 *
 * - `modifier` (Modifier, optional):
 *   A `Modifier` to apply layout and appearance adjustments to the component.
 * - `title` (String, required):
 *   A `String` representing the label for the expandable item.
 * - `isExpanded` (Boolean, optional, default = false):
 *   A boolean indicating whether the options list should be expanded (visible) or not.
 * - `optionList` (Map<Int, Boolean>, required):
 *   The string resource ids of all available options, each mapped to whether it is checked.
 * - `showHeader` (Boolean, optional, default = true):
 *   Whether the list should have a heading or not.
 * - `onExpandedChanged` (Boolean -> Unit, optional, default = {}):
 *   A callback triggered when the header is clicked, providing the requested expanded state.
 * - `onOptionSelected` (Int -> Unit, optional, default = {}):
 *   A callback triggered when an option is clicked, providing its string resource id.
 *
 * ### Constants:
 *
 * This file has no constants.
 */
@Composable
fun SkExpandingCheckedOptionList(
    modifier: Modifier = Modifier,
    title: String,
    isExpanded: Boolean = false,
    optionList: Map<Int, Boolean>,
    showHeader: Boolean = true,
    onExpandedChanged: (Boolean) -> Unit = {},
    onOptionSelected: (optionId: Int) -> Unit = {},
) {
    // The chevron drawable points up, so 0 degrees shows it up when expanded and 180 degrees turns
    // it down when collapsed; the value animates between the two on every change of isExpanded.
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        label = ""
    )

    // The caller's modifier is chained after the internal width, background and size animation, so
    // the caller can add to this layout but cannot drop the background or the animation.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.listBackground)
            .animateContentSize(animationSpec = tween(durationMillis = 250, easing = LinearEasing))
            .then(modifier)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (showHeader) {
                // The header never changes the expanded state itself; it reports the opposite of
                // the current value and the caller must pass it back as isExpanded.
                ListHeader(
                    title = title,
                    rotationState = rotationState,
                    onClick = { onExpandedChanged(!isExpanded) }
                )
            }

            // Collapsing removes the options from composition, and the Row's animateContentSize
            // then animates the height change over 250 ms with linear easing.
            if (isExpanded) {
                // The divider is drawn only when there is a header, because without a header there
                // is nothing above the options to separate.
                CheckedOptionList(
                    showDivider = showHeader,
                    checkList = optionList,
                    onCheckedChange = { onOptionSelected(it) }
                )
            }
        }
    }
}

/**
 * Options are drawn in the map's iteration order, so the caller controls the order by the kind of
 * map it passes; an empty map draws only the divider.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheckedOptionList(
    showDivider: Boolean,
    checkList: Map<Int, Boolean>,
    onCheckedChange: (optionId: Int) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(end = standardPadding()),
                color = MaterialTheme.colors.dividerColor,
                thickness = 1.dp
            )
        }

        // Option buttons
        checkList.forEach { checkItem ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = itemStartPadding(),
                        top = 10.dp,
                        bottom = 6.dp
                    )
                    .background(Color.Transparent)
                    .clickable { onCheckedChange(checkItem.key) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each key must be a valid string resource id, because stringResource fails on an
                // id that does not resolve.
                Text(
                    text = stringResource(checkItem.key),
                    modifier = Modifier.padding(
                        start = textPadding(),
                        top = textPadding(),
                        bottom = textPadding()
                    ),
                    style = if (checkItem.value) {
                        MaterialTheme.typography.checkedOptionStyle
                    } else {
                        MaterialTheme.typography.optionStyle
                    },
                    color = if (checkItem.value) {
                        MaterialTheme.colors.accentColor
                    } else {
                        MaterialTheme.colors.onSurface
                    }
                )

                // Checked state is shown three ways at once: a different text style, the accent
                // color and a trailing check icon, all driven by the same map value.
                if (checkItem.value) {
                    // The icon has no content description, so the checked state is not announced
                    // separately from the option text.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            top = textPadding(),
                            bottom = textPadding(),
                            end = standardPadding()
                        ),
                        tint = MaterialTheme.colors.accentColor
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ListHeader(
    title: String,
    rotationState: Float,
    onClick: () -> Unit
) {
    // The whole header row is clickable, not only the chevron, so tapping the title also toggles
    // the list.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title
        Text(
            text = title,
            modifier = Modifier.padding(top = standardPadding(), bottom = standardPadding()),
            style = MaterialTheme.typography.listHeaderStyle,
            color = MaterialTheme.colors.onSurface
        )

        // The title doubles as the chevron's content description, so the toggle is announced with
        // the list's name.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up),
            contentDescription = title,
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    end = standardPadding(),
                    top = standardPadding(),
                    bottom = standardPadding()
                )
                .alpha(ContentAlpha.high)
                .rotate(rotationState),
            tint = MaterialTheme.colors.onSurface
        )
    }
}

/**
 * The preview passes an empty title and an empty map, so it shows only the collapsed header with
 * no options.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun SkExpandingCheckedOptionListPreview() {
    SkTheme {
        SkExpandingCheckedOptionList(
            title = "",
            optionList = mapOf()
        )
    }
}
