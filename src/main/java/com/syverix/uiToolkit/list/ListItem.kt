/*
 * Draws one list row: a title with an optional second line on the left, then an optional
 * caller-supplied end slot, then an optional chevron. The text column takes whatever width the
 * trailing pieces leave, so long text is cut off with an ellipsis. The row gets click handling
 * through the clickableItem modifier only when onClick is given. Two previews render it with the
 * same sample text inside Theme.
 */
package com.syverix.uiToolkit.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.debouncedClickable as clickableItem
import com.syverix.uiToolkit.modifier.defaultPadding as defaultHorizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as defaultVerticalPadding
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSecondaryText
import com.syverix.uiToolkit.theme.skSubtitle

@Composable
fun ListItem(
    title: String,
    primaryTextMaxLines: Int = 1,
    secondaryText: String = "",
    secondaryTextMaxLines: Int = 1,
    showChevron: Boolean = true,
    primaryTextStyle: TextStyle = MaterialTheme.typography.skSubtitle,
    primaryTextColor: Color = MaterialTheme.colors.onSurface,
    secondaryTextStyle: TextStyle = MaterialTheme.typography.skBody,
    endIcon: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The row is tagged with title so tests can find it, which means rows with equal text
    // share a tag.
    Row(
        modifier =
        Modifier
            .testTag(title)
            .then(
                if (onClick != null) {
                    // The wrapper is keyed on onClick, so it is rebuilt only when a different
                    // callback is passed. Inside this branch onClick is known to be non-null, so
                    // the wrapper can call it directly.
                    Modifier.clickableItem(onClick = remember(onClick) { { onClick() } })
                } else {
                    // With no callback, an empty Modifier is chained in, so the row gets no click
                    // handling at all.
                    Modifier
                }
            )
            .padding(horizontal = defaultHorizontalPadding(), vertical = defaultVerticalPadding())
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column only the width left after the end slot and chevron are
        // measured. Long text is ellipsized instead of pushing those pieces off the row.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
        ) {
            // With the default primaryTextMaxLines of 1, a title too long for the width shows one
            // line ending in an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                color = primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = primaryTextMaxLines,
                style = primaryTextStyle
            )
            // isNotBlank hides the second line for the default empty string and also for
            // whitespace-only text. For example, "  " draws nothing under the title.
            if (secondaryText.isNotBlank()) {
                // Like the row, this text is tagged with its own content, so equal secondary texts
                // share a tag.
                Text(
                    text = secondaryText,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(top = 2.dp)
                        .testTag(secondaryText),
                    color = MaterialTheme.colors.skSecondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = secondaryTextMaxLines,
                    style = secondaryTextStyle
                )
            }
        }
        // The Box and its start padding are laid out even when endIcon is null. An empty slot
        // still adds that padding before the chevron.
        Box(
            modifier = Modifier
                .padding(start = defaultHorizontalPadding())
                .wrapContentWidth()
        ) {
            // The slot content is invoked only when the caller supplied it.
            endIcon?.let { it() }
        }
        // The chevron is shown by default, dimmed with ContentAlpha.medium, and its content
        // description comes from a string resource.
        if (showChevron) {
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = stringResource(R.string.list_item_details),
                modifier =
                Modifier
                    .padding(start = defaultHorizontalPadding())
                    .wrapContentWidth()
                    .alpha(ContentAlpha.medium)
            )
        }
    }
}

@Preview
@Composable
fun ListItemPreview() {
    Theme {
        ListItem(
            title = "Primary text",
            secondaryText = "Secondary text"
        )
    }
}

/**
 * The ExcludeFromJacocoGeneratedReport annotation marks this preview for exclusion from the
 * coverage report.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun ListItemPreviewDark() {
    // Only title and secondaryText are set, so every other parameter keeps its default, including
    // the chevron.
    Theme {
        ListItem(
            title = "Primary text",
            secondaryText = "Secondary text"
        )
    }
}
