/*
 * Renders the identity verification bottom sheet from a view-model state and reports user actions
 * back through push. Each recomposition maps the incoming state to a UIState through toUiState,
 * and that flat description drives the title, the error banner, whether the code field exists or
 * is enabled, and the button's label, spinner and event. The code typed by the user lives only in
 * local remembered state; each accepted edit is also pushed as OnUpdateCodeInput, and the button
 * sends whatever event the UIState builds from the current code.
 */
package com.syverix.identity.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syverix.identity.R
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.formatter.formatEmail
import com.syverix.uiToolkit.modifier.defaultPadding as errorPadding
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as textFieldModifier
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.text.annotatedStringResource
import com.syverix.uiToolkit.text.annotatedStringResource as formattedAnnotatedStringResource
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skIconTint

/**
 * Stateless apart from the typed code: onValidateInput filters edits before they are stored, and
 * the default accepts every value.
 */
@Composable
internal fun VerifyIdentityScreen(
    state: VerifyIdentityViewModel.State,
    initialCode: String = "",
    push: (VerifyIdentityViewModel.Event) -> Unit,
    onValidateInput: (code: String) -> Boolean = { true },
    onCloseClick: () -> Unit = {}
) {
    Theme {
        val scrollState = rememberScrollState()
        val keyboardController = LocalSoftwareKeyboardController.current
        // Recomputed on every recomposition, so a new state from the caller immediately changes
        // the title, field and button together.
        val uiState = state.toUiState()
        BottomSheetFullScreenDialogScaffold(
            title = stringResource(uiState.titleResId),
            onClose = onCloseClick
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(screenPadding()),
                verticalArrangement = Arrangement.Top
            ) {
                // Only ErrorVerificationCode sets hasCodeSendError, so the banner appears above
                // the message just for that state.
                if (uiState.hasCodeSendError) {
                    ErrorMessage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = errorPadding()),
                        error = stringResource(id = R.string.verification_code_send_error)
                    )
                }

                // Only a VerifyScreen state carries an email, which is formatted into the message;
                // any other state gets the fixed text.
                val message = when (state) {
                    is VerifyIdentityViewModel.State.VerifyScreen -> {
                        formattedAnnotatedStringResource(
                            R.string.verify_identity_send_code_message,
                            null,
                            state.email.formatEmail()
                        )
                    }
                    else -> annotatedStringResource(id = R.string.verify_identity_message)
                }

                // The mail icon marks the stages before a code is entered: Initial,
                // SendingVerificationCode and ErrorVerificationCode, matched by equality.
                if (state in listOf(
                    VerifyIdentityViewModel.State.Initial,
                    VerifyIdentityViewModel.State.SendingVerificationCode,
                    VerifyIdentityViewModel.State.ErrorVerificationCode
                )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_mail),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 96.dp, bottom = 56.dp)
                            .height(96.dp)
                            .align(Alignment.CenterHorizontally),
                        MaterialTheme.colors.skIconTint(),
                    )
                }
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(bottom = screenPadding())
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skBody
                )

                // initialCode seeds the field only on first composition; later changes to the
                // argument do not overwrite what the user typed.
                var code by remember { mutableStateOf(initialCode) }
                // hasInput is true only for states built from verifyScreenUI, so the three
                // pre-send states show no field.
                if (uiState.hasInput) {
                    val labelResId = R.string.verification_code
                    ClearableTextField(
                        value = code,
                        onValueChange = { newCode ->
                            val clearedCode = newCode.trim()
                            if (onValidateInput(clearedCode)) {
                                // Trimmed before validation, so " 1234 " is checked and stored as
                                // "1234"; a rejected edit leaves both the field and the view model
                                // unchanged.
                                code = clearedCode
                                // Pushed after the local update so the view model always receives
                                // the same trimmed value that the field shows.
                                push(VerifyIdentityViewModel.Event.OnUpdateCodeInput(code))
                            }
                        },
                        label = stringResource(id = labelResId),
                        modifier = Modifier
                            .textFieldModifier(labelResId)
                            .padding(vertical = screenPadding())
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        enabled = !uiState.isInProgress && !uiState.isInputLocked,
                        isError = state is VerifyIdentityViewModel.State.InvalidVerificationCode,
                        errorText = uiState.verifyCodeError
                            ?: stringResource(id = R.string.generic_api_error),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done,
                            keyboardType = KeyboardType.Number
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { keyboardController?.hide() }
                        ),
                    )
                }
                VerticalSpacer()
                // A tap always hides the keyboard, but pushes nothing while the input is locked;
                // in CodeVerified the button stays enabled yet only dismisses the keyboard.
                ProgressButton(
                    modifier = Modifier
                        .textFieldModifier(uiState.buttonResId)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = stringResource(id = uiState.buttonResId),
                    loading = uiState.isInProgress,
                    enabled = uiState.isButtonEnabled,
                    onClick = {
                        keyboardController?.hide()
                        if (!uiState.isInputLocked)
                            push(uiState.buttonEvent(code))
                    }
                )
            }
        }
    }
}

/**
 * Maps each view-model state to display flags; the code-entry states start from verifyScreenUI and
 * override only the flags that differ.
 */
private fun VerifyIdentityViewModel.State.toUiState() = when (this) {
    VerifyIdentityViewModel.State.Initial -> UIState(
        isButtonEnabled = true
    )
    // The button stays enabled while loading, and ProgressButton receives loading = true to show
    // progress.
    VerifyIdentityViewModel.State.SendingVerificationCode -> UIState(
        isButtonEnabled = true,
        isInProgress = true
    )
    // The send failure keeps the button enabled so the user can try again.
    VerifyIdentityViewModel.State.ErrorVerificationCode -> UIState(
        isButtonEnabled = true,
        hasCodeSendError = true
    )
    is VerifyIdentityViewModel.State.Submit -> verifyScreenUI().copy(
        isButtonEnabled = canSubmit,
        isInProgress = inProgress
    )
    is VerifyIdentityViewModel.State.InvalidVerificationCode -> verifyScreenUI().copy(
        isButtonEnabled = true,
        isInProgress = false,
        verifyCodeError = errorMessage
    )
    is VerifyIdentityViewModel.State.CodeVerified -> verifyScreenUI().copy(
        isButtonEnabled = true,
        isInProgress = false,
        isInputLocked = true
    )
}

/**
 * Shared base for every code-entry state: it supplies the title, the submit label, the field, and
 * an event that wraps the typed code in OnVerifyCode.
 */
private fun verifyScreenUI() = UIState(
    titleResId = R.string.enter_verification_code,
    buttonResId = com.syverix.uiToolkit.R.string.submit,
    hasInput = true,
    buttonEvent = { code ->
        VerifyIdentityViewModel.Event.OnVerifyCode(code)
    }
)
