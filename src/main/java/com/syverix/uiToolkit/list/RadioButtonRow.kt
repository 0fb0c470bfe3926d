/*
 * Draws a full-width radio option row: a theme radio button on the left, then the caller's content
 * stacked in a column beside it. The row is marked selectable with the radio-button role, so the
 * whole width reacts to taps and reports its selection state to accessibility services. Selection,
 * enabled state and the click callback come from the caller and are passed unchanged to both the
 * row and the radio button.
 */
package com.syverix.uiToolkit.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.button.SkRadioButton
import com.syverix.uiToolkit.modifier.defaultPadding as listItemStartPadding
import com.syverix.uiToolkit.modifier.smallPadding as listItemHorizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as listItemVerticalPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer as RadioButtonRowContentSpacer
import com.syverix.uiToolkit.theme.AppTheme as SkTheme

/**
 * The default vertical padding lives in the modifier default, so passing any modifier drops it;
 * callers who want it must add it back themselves.
 */
@Composable
fun RadioButtonRow(
    modifier: Modifier = Modifier.padding(vertical = listItemVerticalPadding()),
    contentModifier: Modifier = Modifier.padding(
        horizontal = listItemHorizontalPadding(),
        vertical = listItemVerticalPadding()
    ),
    selected: Boolean = false,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit,
) {
    // The start padding comes after selectable in the modifier chain, so the indent still lies
    // inside the tappable, selectable area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(start = listItemStartPadding())
            // The whole row only forwards clicks while enabled
            .clickable(onClick = remember(onClick, enabled) { { if (enabled) onClick() } }),
    ) {
        // The button gets the same onClick as the row, so tapping the button itself fires the same
        // callback as tapping anywhere else on the row.
        SkRadioButton(
            selected = selected,
            onClick = onClick,
            enabled = enabled
        )
        // Content padding is applied here, so a custom contentModifier replaces both default
        // paddings at once; the spacer is always placed above the caller's content.
        Column(
            modifier = contentModifier
        ) {
            RadioButtonRowContentSpacer()
            content()
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun RadioButtonRowPreview() {
    SkTheme {
        RadioButtonRow(
            content = {},
            onClick = {},
        )
    }
}
