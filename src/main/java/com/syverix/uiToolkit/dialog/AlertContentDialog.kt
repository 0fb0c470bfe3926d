/*
 * Shows caller-supplied content in a modal dialog on a themed surface, with call-to-action buttons
 * below it. AlertContentDialog sets up the dialog window and a sizing box, puts the optional
 * dismiss button at the front of the button list, and passes everything to the private Content.
 * Content lays out the content first and the buttons after it. It uses the horizontal button
 * layout for fewer than three buttons, the dismiss button included, and the vertical layout
 * otherwise.
 */
package com.syverix.uiToolkit.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R

@Composable
fun AlertContentDialog(
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    dismissButton: CtaButton?,
    buttons: List<CtaButton>,
    showProgressOnCtaClick: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // Back presses and outside taps run the dismiss button's onClick; with no dismiss button the
    // request is ignored.
    Dialog(
        onDismissRequest = dismissButton?.onClick ?: { },
        properties = properties,
    ) {
        // The box is 90% of the window width and as tall as its content; the caller's modifier
        // goes to the Surface in Content, not here.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(0.9f),
            contentAlignment = Alignment.Center
        ) {
            // the dismiss button, if any, goes first
            val all = buttons.toMutableList()
            if (dismissButton != null) {
                // The copy made by toMutableList leaves the caller's list untouched, and index 0
                // puts dismiss first: Cancel plus [Done] becomes [Cancel, Done].
                all.add(0, dismissButton)
            }

            // Main content
            Content(modifier, content, all, showProgressOnCtaClick)
        }
    }
}

/**
 * Renders a cancel button and one done button with empty content, in day and night themes.
 */
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
fun AlertContentDialogPreview() {
    AlertContentDialog(
        modifier = Modifier,
        content = {

        },
        dismissButton = CtaButton.createCancelButton {

        },
        buttons = listOf(
            CtaButton(R.string.done, {}, R.string.done),
        ),
        showProgressOnCtaClick = false,
        properties = DialogProperties(),
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    content: @Composable (ColumnScope.() -> Unit),
    buttons: List<CtaButton>,
    showProgressOnCtaClick: Boolean,
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface,
        shape = MaterialTheme.shapes.medium,
        contentColor = contentColorFor(MaterialTheme.colors.surface)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()

            // buttons
            if (buttons.size < 3) {
                HorizontalAlertDialogButtons(
                    buttons,
                    null,
                    onDismiss = {},
                    showProgressOnCtaClick = showProgressOnCtaClick
                )
            } else {
                // The vertical layout is not given showProgressOnCtaClick, so that flag only
                // reaches the horizontal branch.
                VerticalAlertDialogButtons(
                    null,
                    onDismiss = {},
                    ctaButtons = buttons
                )
            }
        }
    }
}
