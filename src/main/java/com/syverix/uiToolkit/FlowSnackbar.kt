/*
 * Shows a snackbar as a raised, rounded surface whose background color depends on the snackbar
 * type: error or success. The message and action label come from SnackbarData. The message is
 * always shown at the start of a wrapping row. An action label is added at the end only when one
 * is set, and tapping it calls performAction. Colors, shapes and text styles come from
 * MaterialTheme and the theme's extensions.
 */
package com.syverix.uiToolkit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.modifier.defaultPadding as standardPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.errorColor
import com.syverix.uiToolkit.theme.successColor

/**
 * FlowRow is an experimental layout API, so this opt-in is needed for the function to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun FlowSnackbar(
    type: SnackbarType,
    snackbarData: SnackbarData
) {
    val shape = MaterialTheme.shapes.medium

    // Because this `when` has no else branch, adding a new SnackbarType entry stops compiling
    // until it gets a color here.
    val backgroundColor: Color = when (type) {
        SnackbarType.ERROR -> MaterialTheme.colors.errorColor
        SnackbarType.SUCCESS -> MaterialTheme.colors.successColor
    }

    Surface(
        elevation = 6.dp,
        shape = shape,
        color = backgroundColor,
        contentColor = MaterialTheme.colors.onSurface,
        modifier = Modifier.padding(12.dp)
    ) {
        // SpaceBetween pushes the message to the start and the action to the end. If both don't
        // fit on one line, FlowRow wraps the action onto the next line.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(standardPadding()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .align(Alignment.CenterVertically),
                text = snackbarData.message,
                style = MaterialTheme.typography.body2
            )

            // Optional action, placed at the end of the row
            val actionLabel = snackbarData.actionLabel
            // A null label means the snackbar has no action, so nothing is drawn after the
            // message.
            if (actionLabel != null) {
                // weight(1f) makes the box fill the width the message leaves free, so CenterEnd
                // can right-align the label inside it.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // clickable comes before padding, so the touch area includes the padding as
                    // well as the text.
                    Text(
                        text = actionLabel,
                        modifier = Modifier
                            .clickable { snackbarData.performAction() }
                            .padding(vertical = verticalPadding(), horizontal = standardPadding()),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Suppress("ktlint:standard:function-naming")
@Composable
private fun Preview() {
    AppTheme {
    }
}
