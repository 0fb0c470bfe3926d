/*
 * Shows a form for replacing direct deposit details (account number, routing number, password and
 * SSN) and turns the view model's State into a progress bar, an error banner and a confirmation
 * dialog. Field values live in local remembered state and are validated inside a Form block, which
 * also decides whether the toolbar Save action appears. User actions go back to the view model as
 * Event objects through push. Saving takes two steps: Save pushes OnSaveClick, and only the
 * confirm button of the dialog shown for State.ConfirmSaveClick sends the entered values. A
 * separate, locally controlled unsaved-changes dialog catches back presses while the form is
 * valid.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.foundation.types.Secret
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.profile.options.personal.payment.DirectDepositMandatoryFieldsColumn
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.SecretTextField
import com.syverix.uiToolkit.form.SecretTextFieldWithActions
import com.syverix.uiToolkit.form.validateAccountNumber
import com.syverix.uiToolkit.form.validatePassword
import com.syverix.uiToolkit.form.validateRoutingNumber
import com.syverix.uiToolkit.form.validateSsn
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as LargeSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SmallSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skSubtitleBold
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Renders the screen with the Default state and no-op callbacks, so no progress bar, error banner
 * or confirmation dialog appears. The annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
    UpdateDirectDepositScreen(
        state = UpdateDirectDepositViewModel.State.Default,
        navigateBack = {},
        push = {}
    )
}

/**
 * Stateless towards the view model: it reads state and reports user actions through push, while
 * navigateBack is called directly for leaving without saving.
 */
@Composable
fun UpdateDirectDepositScreen(
    state: UpdateDirectDepositViewModel.State,
    navigateBack: () -> Unit,
    push: (UpdateDirectDepositViewModel.Event) -> Unit,
) {
    // Everything below is derived again on each recomposition from the current state, so the flags
    // switch as soon as the view model emits a new State subtype.
    Theme {
        // The flags come from type checks on a single state value. A RequestInProgress state, for
        // example, shows the progress bar, disables every input and hides Save, while the error
        // banner and confirmation dialog stay off.
        val requestInProgress = state is UpdateDirectDepositViewModel.State.RequestInProgress
        val requestError = state is UpdateDirectDepositViewModel.State.RequestError
        // The safe cast gives null for every state other than RequestError, and a RequestError may
        // itself carry a null message; both cases are handled where the banner is drawn.
        val errorMessage = (state as? UpdateDirectDepositViewModel.State.RequestError)?.errorMessage
        val displayConfirmSaveDialog =
            state is UpdateDirectDepositViewModel.State.ConfirmSaveClick

        // The entered values are held only in this composable. They survive recomposition but not
        // leaving the screen, and they reach the view model only inside OnConfirmSaveClick.
        var accountNumber by remember { mutableStateOf("") }
        var routingNumber by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var ssn by remember { mutableStateOf("") }

        // The four values are handed to Form, and its block supplies the receiver used below for
        // validation, isValid, hasError, getError and onFieldChanged. The inner content refers to
        // that receiver as this@Form.
        Form(
            accountNumber,
            routingNumber,
            password,
            ssn
        ) {
            // Each rule is registered under a Fields key, and the same key must be used in the
            // hasError, getError and onFieldChanged calls for that input, or errors will show on
            // the wrong field or not at all.
            validateAccountNumber(Fields.AccountNumber, accountNumber)
            validateRoutingNumber(Fields.RoutingNumber, routingNumber)
            validatePassword(Fields.Password, password)
            validateSsn(Fields.SSN, ssn)

            // This single flag controls both whether the Save button is shown and how back presses
            // behave.
            val displaySaveButton = isValid() && requestInProgress.not()

            // Local flag for the unsaved-changes dialog. It is kept apart from the view-model
            // state because only back navigation raises it.
            var displaySaveDialog by remember { mutableStateOf(false) }

            // With all four fields valid and no request running, back opens the unsaved-changes
            // dialog. Otherwise it leaves at once, including while a request is running, because
            // displaySaveButton is false then.
            val onBack: () -> Unit = {
                if (displaySaveButton) displaySaveDialog = true else navigateBack()
            }
            // Always enabled, so the system back gesture goes through the same onBack as the
            // toolbar arrow.
            BackHandler(enabled = true, onBack)

            val keyboardController = LocalSoftwareKeyboardController.current

            Scaffold(
                topBar = {
                    Toolbar(
                        title = stringResource(id = R.string.payment_method),
                        navigationIcon = {
                            IconButton(
                                onClick = onBack,
                                content = { Icon(Icons.Default.ArrowBack, null) }
                            )
                        },
                        actions = {
                            if (displaySaveButton) {
                                // Save sends no field values and only starts the save flow. The
                                // values are sent later from the confirmation dialog, which shows
                                // once the state becomes ConfirmSaveClick.
                                Button(
                                    onClick = {
                                        push(UpdateDirectDepositViewModel.Event.OnSaveClick)
                                    },
                                    colors = ButtonDefaults.textButtonColors(
                                        contentColor = MaterialTheme.colors.onSurface
                                    ),
                                    content = {
                                        Text(
                                            text = stringResource(id = R.string.save),
                                        )
                                    }
                                )
                            }
                        }
                    )
                },
                backgroundColor = MaterialTheme.colors.background
            ) {
                // Shown above the scrollable content only while a request is running, at the same
                // time as the inputs are disabled.
                if (requestInProgress) {
                    LinearProgressIndicator()
                }

                VerticalScrollableColumn(
                    modifier = Modifier
                        .padding(horizontal = contentPadding())
                        .fillMaxHeight(),
                    content = {
                        SmallSpacer()
                        if (requestError) {
                            // A RequestError with no message still shows the banner, using
                            // ErrorMessage without an error argument.
                            if (errorMessage != null) {
                                ErrorMessage(
                                    modifier = Modifier.fillMaxWidth(),
                                    error = errorMessage
                                )
                            } else {
                                ErrorMessage(
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                            // The spacer belongs inside the error branch, so the gap below the
                            // banner disappears together with the banner.
                            SmallSpacer()
                        }
                        Text(
                            text = stringResource(R.string.payment_method_direct_deposit),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skSubtitleBold,
                        )
                        LargeSpacer()
                        Text(
                            text = stringResource(R.string.direct_deposit_body),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skBody,
                        )

                        DirectDepositMandatoryFieldsColumn(
                            accountNumber = accountNumber,
                            routingNumber = routingNumber,
                            form = this@Form,
                            enabled = requestInProgress.not(),
                            resetFields = false,
                            onTextChange = { accountNumberInput, routingNumberInput ->
                                accountNumber = accountNumberInput
                                routingNumber = routingNumberInput
                            }
                        )

                        Text(
                            text = stringResource(id = R.string.enter_password_and_ssn),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skBody,
                        )

                        SmallSpacer()

                        SecretTextField(
                            label = stringResource(R.string.password),
                            value = password,
                            isError = hasError(Fields.Password),
                            errorText = getError(Fields.Password),
                            enabled = requestInProgress.not(),
                            keyboardType = KeyboardType.Password,
                            onValueChange = {
                                password = it
                                onFieldChanged(Fields.Password)
                            }
                        )

                        SmallSpacer()

                        SecretTextFieldWithActions(
                            label = stringResource(R.string.social_security_number),
                            value = ssn,
                            isError = hasError(Fields.SSN),
                            enabled = requestInProgress.not(),
                            keyboardType = KeyboardType.NumberPassword,
                            keyboardActions = KeyboardActions(
                                onDone = { keyboardController?.hide() }
                            ),
                            onValueChange = {
                                ssn = it
                                onFieldChanged(Fields.SSN)
                            }
                        )

                        SmallSpacer()
                    }
                )

                // Shown only while the view model holds ConfirmSaveClick. Confirm reads the field
                // values at click time, wraps the password in Secret and passes the SSN as a plain
                // string. Dismiss pushes OnCancelSave so the view model can leave that state.
                if (displayConfirmSaveDialog) {
                    TwoButtonAlertDialog(
                        title = stringResource(id = R.string.update_direct_deposit_details_title),
                        body = stringResource(id = R.string.update_direct_deposit_details_body),
                        confirmButtonText = R.string.update,
                        dismissButtonText = stringResource(id = R.string.cancel),
                        onConfirm = {
                            push(
                                UpdateDirectDepositViewModel.Event.OnConfirmSaveClick(
                                    accountNumber = accountNumber,
                                    routingNumber = routingNumber,
                                    password = Secret(password),
                                    ssn = ssn
                                )
                            )
                        },
                        onDismiss = {
                            push(UpdateDirectDepositViewModel.Event.OnCancelSave)
                        }
                    )
                }
                // Confirm clears the local flag and then pushes OnSaveClick, the same event as the
                // toolbar Save. The flow then continues with the state-driven confirmation dialog
                // above rather than saving straight away.
                if (displaySaveDialog) {
                    // Dismiss leaves without saving and does not clear
                    // displaySaveDialog, since the screen is expected to be navigated away from.
                    TwoButtonAlertDialog(
                        title = stringResource(R.string.unsaved_changes),
                        body = stringResource(
                            R.string.unsaved_changes_body,
                            stringResource(R.string.payment_method).lowercase()
                        ),
                        onConfirm = {
                            displaySaveDialog = false
                            push(UpdateDirectDepositViewModel.Event.OnSaveClick)
                        },
                        onDismiss = navigateBack
                    )
                }
            }
        }
    }
}
