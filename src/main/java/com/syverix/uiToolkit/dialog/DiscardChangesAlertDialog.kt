/*
 * Intercepts system back presses and either confirms at once or first asks the user to discard
 * changes. The same lambda is registered with BackHandler and returned, so a screen's own back
 * button can reuse it. A remembered visibility flag links that handler to the two-button dialog,
 * and either dialog choice clears the flag.
 */
package com.syverix.uiToolkit.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R

/**
 * Registers a back handler and returns it. When [enabled], the handler shows a discard changes
 * dialog; otherwise it calls [onConfirm] directly.
 */
@Composable
fun discardChangesAlertDialogHandler(
	model: AlertDialogUiModel =
		remember {
			AlertDialogUiModel(
				title = R.string.discard_changes,
				body = R.string.discard_changes_body,
				confirmButtonText = R.string.yes,
				dismissButtonText = R.string.no,
			)
		},
	enabled: Boolean,
	onConfirm: () -> Unit,
): () -> Unit {
	var isVisible by remember { mutableStateOf(false) }
	// Rebuilt when enabled or onConfirm changes, so BackHandler never keeps a stale callback.
	val backInterruptionHandler: () -> Unit =
		remember(enabled, onConfirm) {
			{
				if (enabled) {
					isVisible = true
				} else {
					onConfirm()
				}
			}
		}
	BackHandler(onBack = backInterruptionHandler)
	// If enabled turns false, this check hides an open dialog, but isVisible stays true, so the
	// dialog shows again once enabled returns to true.
	if (isVisible && enabled) {
		TwoButtonAlertDialog(
			modifier =
				Modifier.testTag(
					stringResource(model.title),
				),
			title = stringResource(model.title),
			body = stringResource(model.body, *model.bodyFormatArgs.toTypedArray()),
			confirmButtonText = model.confirmButtonText,
			dismissButtonText = stringResource(model.dismissButtonText),
			onConfirm =
				remember(onConfirm) {
					{
						isVisible = false
						onConfirm()
					}
				},
			onDismiss =
				remember {
					{
						isVisible = false
					}
				},
		)
	}
	return backInterruptionHandler
}
