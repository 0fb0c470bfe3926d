/*
 * Renders the email-editing screen as one of three views picked from the contract state: an empty
 * scaffold while loading, a retry view on error, and an editable form once the account is loaded.
 * User intent leaves only through push as contract events (OnInit to retry, OnSaveClick with the
 * typed text), and leaving the screen goes through navigateBack. The screen itself holds only the
 * edited text and the dialog flag as local state. In the loaded view the Form scope supplies
 * validity, dirtiness and errors keyed by EMAIL_FORM_KEY, and system back and the toolbar arrow
 * share one unsaved-changes check.
 */
package com.syverix.profile.options.personal.email

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Icon
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.activity.compose.BackHandler
import com.syverix.profile.R
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.FormValidators
import com.syverix.uiToolkit.loading.LinearProgressIndicator
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Every variant is wrapped in the app theme; Loading and Error are compared as single values,
 * while Loaded is matched by type because it carries the account and the request flags.
 */
@Composable
fun UpdateEmailScreen(
    state: UpdateEmailContract.State,
    navigateBack: () -> Unit,
    push: (UpdateEmailContract.Event) -> Unit,
) = Theme {
    when (state) {
        UpdateEmailContract.State.Loading -> UpdateEmailScreenLoading(navigateBack)
        UpdateEmailContract.State.Error -> UpdateEmailScreenError(navigateBack, push)
        is UpdateEmailContract.State.Loaded ->
            UpdateEmailScreenLoaded(state, navigateBack, push)
    }
}

@Composable
private fun UpdateEmailScreenLoading(navigateBack: () -> Unit) {
    // Only the toolbar with its back arrow is drawn; the content lambda is left empty.
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.email),
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
    }
}

@Composable
private fun UpdateEmailScreenError(
    navigateBack: () -> Unit,
    push: (UpdateEmailContract.Event) -> Unit,
) {
    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.email),
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // Retry sends OnInit through push; what is shown next depends entirely on the state handed
        // back to this screen.
        TryAgainErrorView(
            onRetry = {
                push(UpdateEmailContract.Event.OnInit)
            }
        )
    }
}

@Composable
private fun UpdateEmailScreenLoaded(
    state: UpdateEmailContract.State.Loaded,
    navigateBack: () -> Unit,
    push: (UpdateEmailContract.Event) -> Unit,
) = Form {
    // remember has no key, so the text is seeded from state.account.email only on first
    // composition; a later Loaded state with a different stored email does not overwrite what the
    // user has typed.
    var email by remember { mutableStateOf(state.account.email) }
    // hasError and getError below look up results under this same key, so all three uses must
    // share the constant.
    FormValidators(EMAIL_FORM_KEY, email)
    // The save action shows only when the text passes the validators, the form is dirty, no
    // request is running and the text differs from the stored email, so typing the original
    // address back hides it.
    val displaySaveButton = isValid() && isDirty && !state.requestInProgress && state.account.email != email
    var displaySaveDialog by remember { mutableStateOf(false) }
    // Asks for confirmation before leaving when there are unsaved changes
    val onBack: () -> Unit = remember(displaySaveButton, navigateBack) {
        {
            if (displaySaveButton) {
                displaySaveDialog = true
            } else {
                navigateBack()
            }
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Enabled unconditionally, so system back always runs onBack rather than popping the screen
    // directly while this view is shown.
    BackHandler(enabled = true, onBack = onBack)

    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.email),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                },
                actions = {
                    if (displaySaveButton) {
                        // Sends the current text; because displaySaveButton is false while
                        // requestInProgress is true, the button disappears during a request and
                        // cannot fire a second save.
                        TextButton(
                            onClick = {
                                push(UpdateEmailContract.Event.OnSaveClick(email))
                            },
                            colors = ButtonDefaults.textButtonColors(
                                contentColor = MaterialTheme.colors.secondary
                            )
                        ) {
                            Text(text = stringResource(id = R.string.save))
                        }
                    }
                }
            )
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // Drawn above the column while a request runs; the text field is disabled for the same
        // period.
        if (state.requestInProgress) {
            LinearProgressIndicator()
        }
        Column(
            modifier = Modifier.padding(screenPadding())
        ) {
            // The error message and spacer appear only after a failed request, above the field.
            if (state.requestFailed) {
                ErrorMessage(Modifier.fillMaxWidth())
                VerticalSpacer()
            }
            // Error state and text come from the Form validators for EMAIL_FORM_KEY; the Done key
            // only hides the keyboard and does not save.
            ClearableTextField(
                label = stringResource(R.string.email),
                value = email,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                onValueChange = { value -> email = value },
                enabled = !state.requestInProgress,
                isError = hasError(EMAIL_FORM_KEY),
                errorText = getError(EMAIL_FORM_KEY),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            )
        }
        if (displaySaveDialog) {
            // The body formats unsaved_changes_body with the lowercased email label. Confirming
            // closes the dialog and saves the typed text, while dismissing calls navigateBack
            // directly, so the edits are discarded without a save event.
            TwoButtonAlertDialog(
                title = stringResource(id = R.string.unsaved_changes),
                body = stringResource(
                    id = R.string.unsaved_changes_body,
                    stringResource(R.string.email).lowercase()
                ),
                onConfirm = {
                    displaySaveDialog = false
                    push(UpdateEmailContract.Event.OnSaveClick(email))
                },
                onDismiss = navigateBack
            )
        }
    }
}

/**
 * Ties the validators registered above to the error lookups on the text field.
 */
private const val EMAIL_FORM_KEY = "email_form_key"
