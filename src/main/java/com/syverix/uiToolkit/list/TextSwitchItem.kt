/*
 * Lays out a full-width list row with a primary label, an optional secondary label under it, and a
 * switch pinned to the end edge. ConstraintLayout references tie the two labels to the space left
 * of the switch. The caller owns the checked value: the row only displays `checked` and passes
 * each toggle to `onCheckedChange`, so the switch moves only when the caller recomposes with a new
 * value. The previews follow that pattern by holding state in `remember` and writing it back from
 * the callback, for enabled and disabled rows, with and without secondary text.
 */
package com.syverix.uiToolkit.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.SkSwitch
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.theme.AppTheme as SkTheme
import com.syverix.uiToolkit.theme.PreviewTheme as SkPreviewTheme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.secondaryTextColor

/**
 * `primaryText` and `onCheckedChange` are required. A blank `secondaryText` (empty or whitespace
 * only), which is the default, switches the layout to a single centred line. `enabled` is passed
 * straight to the switch and does not change the text colours.
 */
@Composable
fun TextSwitchItem(
    modifier: Modifier = Modifier,
    primaryText: String,
    secondaryText: String = "",
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit),
) {
    // The caller's modifier is applied first, then `defaultMinSize` before `padding`, so the 64dp
    // minimum covers the whole row including its padding, not just the content.
    ConstraintLayout(
        modifier = modifier
            .defaultMinSize(minHeight = 64.dp)
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                vertical = dimensionResource(R.dimen.margin_medium)
            ),
    ) {
        // There is one reference for each constrained child. The Spacer below gets none.
        val (primaryTextConstraint, secondaryTextConstraint, switchConstraint) = createRefs()

        Text(
            text = primaryText,
            modifier = Modifier.constrainAs(primaryTextConstraint) {
                // `fillToConstraints` makes the text exactly as wide as the gap between the parent
                // start and the switch start, so long text wraps instead of running under the
                // switch.
                width = Dimension.fillToConstraints
                linkTo(start = parent.start, end = switchConstraint.start, bias = 0f)
                // Without secondary text the primary text is centred vertically
                if (secondaryText.isBlank()) {
                    linkTo(top = parent.top, bottom = parent.bottom)
                } else {
                    // With secondary text, the two labels link to each other (primary bottom to
                    // secondary top, and back) and to the parent top and bottom. This forms a
                    // vertical chain, so the pair is centred as one block.
                    linkTo(top = parent.top, bottom = secondaryTextConstraint.top)
                }
            },
            style = MaterialTheme.typography.skSubtitle,
            color = MaterialTheme.colors.onSurface,
        )
        Spacer(
            modifier = Modifier
                .height(2.dp)
        )
        Text(
            text = secondaryText,
            modifier = Modifier.constrainAs(secondaryTextConstraint) {
                width = Dimension.fillToConstraints
                // When the text is blank, no links are added and the primary label no longer
                // refers to this element. It therefore has no effect on the primary label's
                // centring.
                if (secondaryText.isNotBlank()) {
                    // The 2dp top margin is what separates the two lines of text.
                    linkTo(
                        start = parent.start,
                        top = primaryTextConstraint.bottom,
                        end = switchConstraint.start,
                        bottom = parent.bottom,
                        topMargin = 2.dp
                    )
                }
            },
            style = MaterialTheme.typography.skBody,
            color = MaterialTheme.colors.secondaryTextColor,
        )
        SkSwitch(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(switchConstraint) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    // The top and bottom links plus `fillToConstraints` stretch the switch's box
                    // to the padded row height. The end link pins it to the end edge, which both
                    // labels use as their end bound.
                    height = Dimension.fillToConstraints
                },
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }
}

@Preview
@Composable
fun TextSwitchItemPreview() {
    SkPreviewTheme {
        // This state lives in the preview so that the callback can flip it, which makes the switch
        // toggle in an interactive preview.
        var isChecked by remember { mutableStateOf(false) }
        // The disabled row starts checked, so both the checked and disabled looks are visible at
        // once.
        var isDisabledChecked by remember { mutableStateOf(true) }
        Column {
            TextSwitchItem(
                primaryText = "Primary Text Here",
                secondaryText = "Secondary text, ideally should be below primary text and less than two lines.",
                checked = isChecked,
                onCheckedChange = { isChecked = it }
            )
            TextSwitchItem(
                primaryText = "Primary Text Here",
                secondaryText = "Secondary text, ideally should be below primary text and less than two lines.",
                checked = isDisabledChecked,
                enabled = false,
                onCheckedChange = { isDisabledChecked = it }
            )
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextSwitchItemPreviewDark() {
    SkPreviewTheme {
        var isChecked by remember { mutableStateOf(false) }
        var isDisabledChecked by remember { mutableStateOf(true) }
        Column {
            // There is no secondary text here, which exercises the blank branch where the primary
            // label is centred vertically in the row.
            TextSwitchItem(
                primaryText = "Primary Text",
                checked = isChecked,
                onCheckedChange = { isChecked = it }
            )
            TextSwitchItem(
                primaryText = "Primary Text",
                checked = isDisabledChecked,
                enabled = false,
                onCheckedChange = { isDisabledChecked = it }
            )
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextSwitchItemPreviewLong() {
    // This uses `AppTheme` instead of `PreviewTheme` and shows the same two-line rows as the first
    // preview, for comparison.
    SkTheme {
        var isChecked by remember { mutableStateOf(false) }
        var isDisabledChecked by remember { mutableStateOf(true) }
        Column {
            TextSwitchItem(
                primaryText = "Primary Text Here",
                secondaryText = "Secondary text, ideally should be below primary text and less than two lines.",
                checked = isChecked,
                onCheckedChange = { isChecked = it }
            )
            TextSwitchItem(
                primaryText = "Primary Text Here",
                secondaryText = "Secondary text, ideally should be below primary text and less than two lines.",
                checked = isDisabledChecked,
                enabled = false,
                onCheckedChange = { isDisabledChecked = it }
            )
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextSwitchItemPreviewDarkLong() {
    // This repeats the long-text rows under `AppTheme`, with an enabled unchecked row and a
    // disabled checked row.
    SkTheme {
        var isChecked by remember { mutableStateOf(false) }
        var isDisabledChecked by remember { mutableStateOf(true) }
        Column {
            TextSwitchItem(
                primaryText = "Primary Text Here",
                secondaryText = "Secondary text, ideally should be below primary text and less than two lines.",
                checked = isChecked,
                onCheckedChange = { isChecked = it }
            )
            TextSwitchItem(
                primaryText = "Primary Text Here",
                secondaryText = "Secondary text, ideally should be below primary text and less than two lines.",
                checked = isDisabledChecked,
                enabled = false,
                onCheckedChange = { isDisabledChecked = it }
            )
        }
    }
}
