/*
 * Builds alert dialogs in Compose from a title, optional icon, body text, a list of call-to-action
 * buttons and a dismiss button. TwoButtonAlertDialog wraps its single confirm action in a
 * debouncer and hands it to ButtonListAlertDialog as a one-item list. ButtonListAlertDialog picks
 * a horizontal or vertical button row from the list size. alertDialogHandler keeps a remembered
 * visibility flag and returns a callback that either opens the two-button dialog or runs the
 * confirm action at once.
 */
package com.syverix.uiToolkit.dialog

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.createMultipleEventDebouncer
import com.syverix.uiToolkit.modifier.resourceTestTag as withTestTagId

@Composable
fun TwoButtonAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleIconResId: Int? = null,
    body: String,
    @StringRes confirmButtonText: Int? = R.string.save,
    dismissButtonText: String? = stringResource(id = R.string.discard),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: (() -> Unit)? = null,
    dialogProperties: DialogProperties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    showConfirmProgressOnClick: Boolean = false,
) {
    // Remembered so the same debouncer survives recompositions; a new one per recomposition would
    // lose track of earlier confirm taps.
    val debouncer = remember { createMultipleEventDebouncer() }

    ButtonListAlertDialog(
        modifier = modifier.withTestTagId(R.id.alert),
        title = title,
        titleIconResId = titleIconResId,
        body = body,
        ctaButtons = listOf(
            CtaButton(
                textResId = confirmButtonText,
                onClick = {
                    debouncer.processEvent(onConfirm)
                },
                testTagId = R.id.confirm,
            ),
        ),
        dismissButtonText = dismissButtonText,
        onDismiss = onDismiss,
        onDismissRequest = onDismissRequest,
        dialogProperties = dialogProperties,
        showProgressOnCtaClick = showConfirmProgressOnClick,
    )
}

@Composable
fun ButtonListAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleIconResId: Int? = null,
    body: String,
    ctaButtons: List<CtaButton>,
    dismissButtonText: String? = stringResource(id = R.string.discard),
    onDismiss: () -> Unit,
    onDismissRequest: (() -> Unit)? = null,
    dialogProperties: DialogProperties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    showProgressOnCtaClick: Boolean? = false,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest ?: { onDismiss() },
        buttons = {
            if (ctaButtons.size < 2) {
                HorizontalAlertDialogButtons(
                    ctaButtons = ctaButtons,
                    dismissText = dismissButtonText,
                    onDismiss = onDismiss,
                    showProgressOnCtaClick = showProgressOnCtaClick,
                )
            } else {
                VerticalAlertDialogButtons(
                    dismissText = dismissButtonText,
                    onDismiss = onDismiss,
                    ctaButtons = ctaButtons,
                )
            }
        },
        modifier = modifier
            .withTestTagId(R.id.alert),
        title = {
            AlertDialogTitle(
                titleIconResId = titleIconResId,
                title = title,
            )
        },
        text = { AlertDialogText(body) },
        properties = dialogProperties,
    )
}

/**
 * Preview with two CTAs, which takes the vertical button layout.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun ThreeButtonAlertDialogPreview() {
    ButtonListAlertDialog(
        title = "Submit Your Invoice",
        body = "Tap below to create and submit your digital invoice for this shift.",
        ctaButtons = listOf(
            CtaButton(R.string.save),
            CtaButton(R.string.submit),
        ),
        dismissButtonText = "Dismiss",
        onDismiss = {},
    )
}

/**
 * Preview with a single confirm CTA, which takes the horizontal button layout.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun TwoButtonAlertDialogPreview() {
    TwoButtonAlertDialog(
        title = "Submit Your Invoice",
        body = "Tap below to create and submit your digital invoice for this shift.",
        confirmButtonText = R.string.save,
        dismissButtonText = "Dismiss",
        onConfirm = {},
        onDismiss = {},
        showConfirmProgressOnClick = false,
    )
}

@Composable
fun alertDialogHandler(
    title: String,
    body: String,
    @StringRes confirmButtonText: Int,
    @StringRes dismissButtonTextResId: Int,
    onConfirm: () -> Unit,
    enabled: Boolean = true,
    onDismiss: () -> Unit = {},
): () -> Unit {
    var isVisible by remember { mutableStateOf(false) }

    // When enabled, calling the returned handler only shows the dialog, and onConfirm waits for
    // the user. When disabled, onConfirm runs immediately with no dialog.
    val confirmationHandler = {
        if (enabled) {
            isVisible = true
        } else {
            onConfirm()
        }
    }

    // Checks enabled again, so if enabled turns false while the dialog is open, the dialog
    // disappears without calling onConfirm or onDismiss.
    if (isVisible && enabled) {
        TwoButtonAlertDialog(
            modifier = Modifier.testTag(title),
            title = title,
            body = body,
            confirmButtonText = confirmButtonText,
            dismissButtonText = stringResource(id = dismissButtonTextResId),
            onConfirm = {
                isVisible = false
                onConfirm()
            },
            onDismiss = {
                isVisible = false
                onDismiss()
            },
        )
    }

    return confirmationHandler
}
