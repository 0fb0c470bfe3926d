package com.syverix.uiToolkit.dialog

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R

/**
 * A message dialog with a positive button and, when [negativeButtonText] is given, a negative one.
 * Back press and outside taps call [onDismissRequest]; without a negative click handler the
 * negative button dismisses the same way.
 */
@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String,
    @StringRes positiveButtonText: Int = R.string.ok,
    @StringRes negativeButtonText: Int? = R.string.cancel,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    androidx.compose.material.AlertDialog(
        modifier = modifier.testTag(stringResource(R.string.alert_dialog_tag)),
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(text = it, style = MaterialTheme.typography.h6) } },
        text = { Text(text = message, style = MaterialTheme.typography.body1) },
        confirmButton = {
            TextButton(onClick = onPositiveButtonClick) {
                Text(stringResource(positiveButtonText))
            }
        },
        dismissButton = negativeButtonText?.let {
            {
                TextButton(onClick = onNegativeButtonClick ?: onDismissRequest) {
                    Text(stringResource(it))
                }
            }
        },
    )
}
