/*
 * Shows the phone number editing screen and picks a loading, error or loaded layout from the
 * contract state. Every user action leaves through push as a contract event: retry sends OnInit,
 * edits send OnNumberChange and saves send OnSaveClick. navigateBack leaves the screen. The loaded
 * layout keeps the edited number in local remembered state, seeded from the account, and checks it
 * with a form validator registered under PHONE_FORM_KEY. Back presses are intercepted, so a valid,
 * changed and unsaved number asks for confirmation before leaving.
 */
package com.syverix.profile.options.personal.phone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.syverix.coredomain.exceptions.account.AccountIncompleteDataException
import com.syverix.coredomain.model.profile.testData.createTestAccount
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.loading.LoadingIndicator
import com.syverix.uiToolkit.dialog.AlertDialog
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.PhoneValidator
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.screenPaddingValues
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.skButton
import com.syverix.uiToolkit.toolbar.Toolbar
import java.util.Locale

/**
 * Wraps every branch in the theme, so each layout takes its colours from it. Loading and Error are
 * matched by equality, while Loaded is matched by type because it carries the account and request
 * flags.
 */
@Composable
fun UpdatePhoneNumberScreen(
    state: UpdatePhoneNumberContract.State,
    navigateBack: () -> Unit,
    push: (UpdatePhoneNumberContract.Event) -> Unit
) {
    ShiftKeyTheme {
        when (state) {
            UpdatePhoneNumberContract.State.Loading -> UpdatePhoneScreenLoading(navigateBack = navigateBack)
            UpdatePhoneNumberContract.State.Error ->
                UpdatePhoneNumberScreenError(
                    navigateBack = navigateBack,
                    push = push
                )
            is UpdatePhoneNumberContract.State.Loaded ->
                UpdatePhoneNumberScreenLoaded(
                    state = state,
                    navigateBack = navigateBack,
                    push = push
                )
        }
    }
}

/**
 * The back arrow calls navigateBack directly, since there is nothing edited to lose while loading.
 */
@Composable
private fun UpdatePhoneScreenLoading(navigateBack: () -> Unit) {
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.phone_number),
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = stringResource(R.string.back_button_description)
                        )
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        LoadingIndicator(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun UpdatePhoneNumberScreenError(
    navigateBack: () -> Unit,
    push: (UpdatePhoneNumberContract.Event) -> Unit
) {
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.phone_number),
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = stringResource(R.string.back_button_description)
                        )
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // Retry pushes OnInit so the state can be loaded again. The back arrow here also leaves
        // without any confirmation.
        TryAgainErrorView(
            onRetry = {
                push(UpdatePhoneNumberContract.Event.OnInit)
            }
        )
    }
}

@Composable
private fun UpdatePhoneNumberScreenLoaded(
    state: UpdatePhoneNumberContract.State.Loaded,
    navigateBack: () -> Unit,
    push: (UpdatePhoneNumberContract.Event) -> Unit
) {
    Form {
        // remember has no keys, so the field is seeded once from the account, and a later state
        // with a different mobileNumber does not reset what the user typed. A null mobileNumber
        // throws AccountIncompleteDataException during composition.
        var phone by remember {
            mutableStateOf(
                state.account.mobileNumber ?: throw AccountIncompleteDataException
            )
        }
        // Registers the current value under PHONE_FORM_KEY on every recomposition, so isValid,
        // getError and hasError below reflect what is typed now.
        PhoneValidator(PHONE_FORM_KEY, phone)
        // For example, with "5551234" stored, typing a valid "5551235" while no request runs shows
        // Save. Typing "5551234" again, or any invalid number, hides it, and Save stays hidden
        // while a request is in progress.
        val displaySaveButton = isValid() && !state.requestInProgress && state.account.mobileNumber != phone
        var displaySaveDialog by remember { mutableStateOf(false) }
        // With unsaved changes, leaving asks for confirmation first
        val onBack = remember(displaySaveButton, navigateBack) {
            {
                // The lambda captures displaySaveButton when it is created, which is why remember
                // is keyed on it. Without the key, back would act on a stale value.
                if (displaySaveButton) {
                    displaySaveDialog = true
                } else {
                    navigateBack()
                }
            }
        }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Always enabled, so the system back gesture takes the same path through onBack as the
        // toolbar arrow.
        BackHandler(true, onBack)
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(R.string.phone_number),
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                                contentDescription = stringResource(R.string.back_button_description)
                            )
                        }
                    },
                    actions = {
                        if (displaySaveButton) {
                            // Sends the locally held phone with OnSaveClick. The state keeps only
                            // the stored number, not the edit.
                            TextButton(
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = MaterialTheme.colors.primary
                                ),
                                onClick = { push(UpdatePhoneNumberContract.Event.OnSaveClick(phone)) },
                                content = {
                                    Text(
                                        modifier = Modifier
                                            .wrapContentHeight()
                                            .fillMaxWidth(),
                                        text = stringResource(R.string.save),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            )
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) { _ ->
            if (state.requestInProgress) {
                // While a request runs, this bar appears above the form, and the field below is
                // disabled as well.
                LinearProgressIndicator()
            }
            Column(modifier = Modifier.padding(screenPaddingValues())) {
                // When the state is finished, an indicator is shown above the field. The preview
                // uses finished = true to show this case.
                if (state.finished) {
                    LoadingIndicator(modifier = Modifier.fillMaxWidth())
                    VerticalSpacer()
                }
                // Messages from the state's phone number error, looked up under the "phone" key.
                // The result is null when there is no error or no message for that key.
                val error = state.phoneNumberError?.findMessages("phone")
                // The validator's error text wins over the error from the state, and the field is
                // flagged if either one exists. Each keystroke updates the local value and also
                // pushes OnNumberChange.
                ClearableTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    label = stringResource(R.string.phone_number),
                    value = phone,
                    errorText = getError(PHONE_FORM_KEY) ?: error,
                    isError = hasError(PHONE_FORM_KEY) || error != null,
                    enabled = !state.requestInProgress,
                    keyboardType = KeyboardType.Number,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        }
                    ),
                    onValueChange = {
                        phone = it
                        push(UpdatePhoneNumberContract.Event.OnNumberChange)
                    }
                )
            }
            // Confirm closes the dialog and saves the current number. Cancel discards the edit by
            // leaving the screen, and dismissing only closes the dialog, so the user stays on the
            // screen.
            if (displaySaveDialog) {
                // The label is lowercased with Locale.ROOT to fit into the sentence, so
                // locale-specific case rules do not change letters such as "I".
                val body = stringResource(
                    R.string.unsaved_changes_body,
                    stringResource(R.string.phone_number).lowercase(Locale.ROOT)
                )
                AlertDialog(
                    title = stringResource(R.string.unsaved_changes),
                    message = body,
                    onPositiveButtonClick = {
                        displaySaveDialog = false
                        push(UpdatePhoneNumberContract.Event.OnSaveClick(phone))
                    },
                    onNegativeButtonClick = navigateBack,
                    onDismissRequest = { displaySaveDialog = false }
                )
            }
        }
    }
}

/**
 * Previews the loaded layout with a test account and the finished indicator shown. It is excluded
 * from the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun UpdatePhoneNumberScreenPreview() {
    UpdatePhoneNumberScreen(
        state = UpdatePhoneNumberContract.State.Loaded(
            account = createTestAccount(),
            finished = true
        ),
        navigateBack = { },
        push = { }
    )
}

/**
 * Connects the PhoneValidator registration to the getError and hasError lookups. It holds the same
 * text as the key passed to findMessages, but the two are separate values, so changing one does
 * not change the other.
 */
private const val PHONE_FORM_KEY = "phone"
