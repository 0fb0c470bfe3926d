/*
 * Shows a form where the user enters the confirmation code sent to a phone number, and hands the
 * submission back to the caller as an event. The caller owns the view-model state and passes it
 * in. The screen turns the State subtype into three flags: failed, in progress and wrong code.
 * These flags show an error banner, lock the inputs and mark the field. The typed code and the
 * visibility of the "didn't receive code" dialog are kept as local remembered state, not in the
 * passed-in state. Submit is enabled from the Form's isValid(), and a click pushes OnSubmitClick
 * with the phone and the code.
 */
package com.syverix.profile.options.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.dialog.AlertDialog
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.LengthValidator
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagResource
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as Spacer8
import com.syverix.uiToolkit.spacer.SpacerVerticalFill as FillSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as Spacer16
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.bodyText
import com.syverix.uiToolkit.theme.linkColor
import com.syverix.uiToolkit.theme.linkText
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Links the LengthValidator registration to the validate call made on each edit, so both calls
 * must pass this same key or the edits would not be checked.
 */
private const val FIELD_KEY = "FIELD_KEY"

/**
 * The phone is used twice: it is formatted into the info text and sent in the submit event. The
 * back callback goes straight to the toolbar icon, and push is the only route for events back to
 * the caller.
 */
@Composable
internal fun EnableTextMessagesConfirmationScreen(
    phone: String,
    state: EnableTextMessagesConfirmationViewModel.State,
    onToolbarBackButtonClick: () -> Unit,
    push: (event: EnableTextMessagesConfirmationViewModel.Event) -> Unit,
) {
    ShiftKeyTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(id = R.string.confirmation_code),
                    navigationIcon = {
                        IconButton(onClick = onToolbarBackButtonClick) {
                            // The back icon has a null content description, so the icon itself
                            // gives screen readers no label.
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background,
            content = { innerPadding ->
                val isSubmitFailed =
                    state is EnableTextMessagesConfirmationViewModel.State.SubmitFailed
                val isSubmitInProgress =
                    state is EnableTextMessagesConfirmationViewModel.State.SubmitInProgress
                val isWrongConfirmationCode =
                    state is EnableTextMessagesConfirmationViewModel.State.ConfirmationCodeError
                var displayDidntReceiveCodeDialog by remember { mutableStateOf(false) }
                Form {
                    // The code is remembered inside the Form content and starts empty. It is not
                    // kept in the view-model state, so the caller only sees it at submit time.
                    val confirmationCode = remember { mutableStateOf("") }

                    // Registers a length rule of 4 for FIELD_KEY against the current text. Because
                    // this runs in the Form content, each recomposition hands the validator the
                    // latest typed value.
                    LengthValidator(FIELD_KEY, confirmationCode.value, 4)

                    val scrollState = rememberScrollState()
                    // The keyboard controller can be null, so both places that hide the keyboard
                    // use a safe call and do nothing when it is missing.
                    val keyboardController = LocalSoftwareKeyboardController.current

                    // verticalScroll lets the column scroll when its content is taller than the
                    // space it is given, so the field and the button can still be reached.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(screenPadding()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Fills the phone number into the info string resource, so the user sees
                        // which number the code went to.
                        Text(
                            text = stringResource(
                                id = R.string.confirmation_code_info,
                                phone
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(bottom = screenPadding()),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.bodyText
                        )
                        // The banner appears only for SubmitFailed. A wrong code does not show the
                        // banner; it marks the field through isError and errorText instead.
                        if (isSubmitFailed) {
                            ErrorMessage(
                                modifier = Modifier.fillMaxWidth()
                            )
                            Spacer8()
                        }
                        // The field is disabled while a submit is in progress, so the code cannot
                        // be edited after it was sent. Each change stores the text and then calls
                        // validate(FIELD_KEY), and the Submit button's isValid() depends on that
                        // result.
                        ClearableTextField(
                            label = stringResource(id = R.string.confirmation_code),
                            value = confirmationCode.value,
                            modifier = Modifier
                                .testTagResource(R.string.confirmation_code)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            enabled = !isSubmitInProgress,
                            isError = isWrongConfirmationCode,
                            errorText = stringResource(id = R.string.invalid_confirmation_code),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(onDone = {
                                keyboardController?.let { controller ->
                                    controller.hide()
                                }
                            }),
                            onValueChange = { text ->
                                confirmationCode.value = text
                                validate(FIELD_KEY)
                            },
                        )
                        Spacer16()
                        // The link is disabled during a submit. Tapping it only sets the local
                        // dialog flag; no event is pushed, so the view model never learns that the
                        // link was tapped.
                        Text(
                            text = stringResource(id = R.string.didnt_receive_confirmation_code),
                            modifier = Modifier.clickable(
                                enabled = !isSubmitInProgress,
                                onClick = {
                                    displayDidntReceiveCodeDialog = true
                                }
                            ),
                            color = MaterialTheme.colors.linkColor,
                            style = MaterialTheme.typography.linkText
                        )
                        Spacer16()
                        FillSpacer()
                        // loading follows the in-progress state, while enabled follows only
                        // isValid(). On a click the keyboard is hidden first, and then the current
                        // phone and code are pushed as a single event.
                        ProgressButton(
                            modifier = Modifier
                                .testTagResource(R.string.submit)
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            text = stringResource(id = R.string.submit),
                            loading = isSubmitInProgress,
                            enabled = isValid(),
                            onClick = {
                                keyboardController?.hide()
                                push(
                                    EnableTextMessagesConfirmationViewModel.Event.OnSubmitClick(
                                        phone = phone,
                                        code = confirmationCode.value
                                    )
                                )
                            },
                        )
                    }
                }

                if (displayDidntReceiveCodeDialog) {
                    // The dialog only gives information, so it has an OK button and no negative
                    // button. Both the OK click and a dismiss clear the flag, so either action
                    // closes the dialog.
                    AlertDialog(
                        title = stringResource(id = R.string.didnt_receive_code),
                        message = stringResource(id = R.string.didnt_receive_code_info),
                        positiveButtonText = R.string.ok,
                        negativeButtonText = null,
                        onPositiveButtonClick = {
                            displayDidntReceiveCodeDialog = false
                        },
                        onDismissRequest = {
                            displayDidntReceiveCodeDialog = false
                        }
                    )
                }
            }
        )
    }
}

/**
 * Renders the screen in the SubmitFailed state so the preview shows the error banner. The
 * annotation keeps this function out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EnableTextMessagesScreenPreview() {
    // The callbacks are empty because a preview has no navigation or view model to receive events.
    EnableTextMessagesConfirmationScreen(
        phone = "(555) 555-0100",
        state = EnableTextMessagesConfirmationViewModel.State.SubmitFailed,
        onToolbarBackButtonClick = {

        },
        push = {},
    )
}
