package com.syverix.profile.parts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.list.ListItem
import com.syverix.uiToolkit.theme.AppTheme

/**
 * Shows a delete-account list row that opens a confirmation dialog, and calls onConfirm only from
 * the dialog's confirm button, never from the row click itself.
 */
@Composable
fun DeleteAccountCta(onConfirm: () -> Unit) {
    // remember keeps the flag across recompositions but does not save it, so recreating the
    // activity resets it to false and closes an open dialog.
    var openConfirmationDialog by remember { mutableStateOf(false) }
    ListItem(
        title = stringResource(R.string.delete_account),
        onClick = {
            openConfirmationDialog = true
        },
    )
    // The dialog exists only while the flag is set; dismissing or confirming clears the flag.
    if (openConfirmationDialog) {
        // These strings are resolved inside the branch, so they are looked up only while the
        // dialog is shown.
        val title = stringResource(R.string.are_you_sure)
        val message = stringResource(R.string.delete_account_confirmation)
        // Confirm clears the flag before calling onConfirm, so the dialog closes on the next
        // recomposition whatever the callback does.
        TwoButtonAlertDialog(
            title = title,
            body = message,
            // The confirm label is passed as a string resource id
            confirmButtonText = R.string.confirm,
            dismissButtonText = stringResource(R.string.cancel),
            onConfirm = {
                openConfirmationDialog = false
                onConfirm()
            },
            onDismiss = {
                openConfirmationDialog = false
            },
        )
    }
}

@Composable
@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
private fun Preview() {
    // The empty callback means confirming in the preview only closes the dialog.
    AppTheme {
        DeleteAccountCta {}
    }
}
