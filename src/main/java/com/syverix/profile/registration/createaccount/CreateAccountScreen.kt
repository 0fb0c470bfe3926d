/*
 * Keeps the four typed values in saveable local state, seeded once from state, and recomputes
 * validity from them on each recomposition. A field's error comes first from the backend error in
 * state, then from local validation once the field is not empty. Editing a field that has a
 * backend error sends the matching clear event. Every input is disabled while a request is in
 * progress, and sign up sends trimmed names and email with the password wrapped in Secret.
 */
package com.syverix.profile.registration.createaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.syverix.foundation.types.Secret
import com.syverix.profile.R
import com.syverix.profile.legal.TermsAndPrivacyLinks
import com.syverix.profile.registration.createaccount.util.isValidPassword
import com.syverix.profile.registration.ui.OnboardingHeader
import com.syverix.profile.registration.ui.OnboardingTopBar
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.SecretTextField
import com.syverix.uiToolkit.form.ValidationUtil

/**
 * The account form: first and last name, email and password. Sign up is enabled once every field
 * is filled, the email is well formed and the password follows the rules; errors the backend
 * reports for a field show under it until the field is edited.
 */
@Composable
fun CreateAccountScreen(
    state: CreateAccountContract.State,
    onEvent: (CreateAccountContract.Event) -> Unit,
    navigateUp: () -> Unit,
) {
    // rememberSaveable seeds the value only on first composition and keeps it across configuration
    // changes. Later changes to state.firstName do not overwrite what the user typed.
    var firstName by rememberSaveable { mutableStateOf(state.firstName) }
    var lastName by rememberSaveable { mutableStateOf(state.lastName) }
    var email by rememberSaveable { mutableStateOf(state.email) }
    // Unwraps the Secret only to seed the field. The typed value is wrapped again on submit.
    var password by rememberSaveable { mutableStateOf(state.password.value) }

    val emailValid = ValidationUtil.isValidEmail(email)
    // Recomputed on every recomposition. Because the names and email are passed in, editing them
    // re-evaluates the password too.
    val passwordValid = isValidPassword(password.toCharArray(), firstName, lastName, email)
    // isNotBlank rejects whitespace-only names, so a first name of "  " keeps sign up disabled
    // even though the field is not empty.
    val canSubmit = firstName.isNotBlank() && lastName.isNotBlank() && emailValid && passwordValid

    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
        topBar = { OnboardingTopBar(onBack = navigateUp) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            OnboardingHeader(
                title = R.string.create_account_title,
                description = R.string.create_account_description,
            )
            // The clear event is sent only while a backend error is present, so ordinary typing
            // sends no events. The error stays until the parent clears it in state.
            ClearableTextField(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                label = stringResource(R.string.first_name),
                value = firstName,
                onValueChange = {
                    firstName = it
                    if (state.firstNameBackendError != null) onEvent(CreateAccountContract.Event.ClearFirstNameBackendError)
                },
                enabled = !state.requestInProgress,
                isError = state.firstNameBackendError != null,
                errorText = state.firstNameBackendError,
                imeAction = ImeAction.Next,
                singleLine = true,
            )
            ClearableTextField(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                label = stringResource(R.string.last_name),
                value = lastName,
                onValueChange = {
                    lastName = it
                    if (state.lastNameBackendError != null) onEvent(CreateAccountContract.Event.ClearLastNameBackendError)
                },
                enabled = !state.requestInProgress,
                isError = state.lastNameBackendError != null,
                errorText = state.lastNameBackendError,
                imeAction = ImeAction.Next,
                singleLine = true,
            )
            // The backend error wins. The local message appears only once something is typed, so
            // an empty field shows no error, while "ab" shows email_invalid.
            val emailError = state.emailBackendError
                ?: if (email.isNotEmpty() && !emailValid) stringResource(R.string.email_invalid) else null
            ClearableTextField(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                label = stringResource(R.string.email),
                value = email,
                onValueChange = {
                    email = it
                    if (state.emailBackendError != null) onEvent(CreateAccountContract.Event.ClearEmailBackendError)
                },
                enabled = !state.requestInProgress,
                isError = emailError != null,
                errorText = emailError,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                singleLine = true,
            )
            // Same precedence as the email: a backend error first, then the rules message for a
            // non-empty password that fails isValidPassword.
            val passwordError = state.passwordBackendError
                ?: if (password.isNotEmpty() && !passwordValid) stringResource(R.string.password_rules) else null
            // errorText falls back to the rules text even when isError is false, so the password
            // rules stay visible under the field.
            SecretTextField(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                label = stringResource(R.string.password),
                value = password,
                onValueChange = {
                    password = it
                    if (state.passwordBackendError != null) onEvent(CreateAccountContract.Event.ClearPasswordBackendError)
                },
                enabled = !state.requestInProgress,
                isError = passwordError != null,
                errorText = passwordError ?: stringResource(R.string.password_rules),
            )
            // Link clicks are forwarded as events with whatever argument TermsAndPrivacyLinks
            // passes, and the links are disabled during a request.
            TermsAndPrivacyLinks(
                modifier = Modifier.padding(top = 16.dp),
                htmlTextResource = R.string.create_account_legal_text,
                enabled = !state.requestInProgress,
                onTermsOfServiceClicked = { onEvent(CreateAccountContract.Event.OnTOSLinkClick(it)) },
                onPrivacySettingsClicked = { onEvent(CreateAccountContract.Event.OnPrivacyPolicyLinkClick(it)) },
            )
            // Enabled only by canSubmit. On click, the names and email are trimmed, so " Jane " is
            // sent as "Jane", while the password is sent exactly as typed.
            ProgressButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                text = stringResource(R.string.sign_up),
                loading = state.requestInProgress,
                enabled = canSubmit,
                onClick = {
                    onEvent(
                        CreateAccountContract.Event.OnSignUp(
                            firstName = firstName.trim(),
                            lastName = lastName.trim(),
                            emailAddress = email.trim(),
                            password = Secret(password),
                        )
                    )
                },
            )
        }
    }
}
