/*
 * Renders the older sign-up form from SignUpContract.State, keeping the typed values in saveable
 * local state and reporting every user action as an Event. Field errors come from the state's
 * ValidationException, looked up by the backend key each field is tied to; the email field can
 * also show a local format error. Sign up is enabled only when both names are non-blank, the email
 * is valid and isValidPassword accepts the password checked against the names and email. The form
 * sends trimmed name and email values with the password wrapped in Secret. Inputs and links are
 * disabled while a request is in flight.
 */
package com.syverix.profile.registration.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.SecretTextField
import com.syverix.uiToolkit.form.ValidationUtil

/**
 * The older sign-up form: first and last name, email and password, with help, the legal links and
 * a way to sign in instead. The backend's field errors show under their fields.
 */
@Composable
internal fun SignUpScreen(
    state: SignUpContract.State,
    onEvent: (SignUpContract.Event) -> Unit,
    onBack: () -> Unit,
) {
    // Each value starts empty and is kept across recreation; nothing is seeded from the state.
    var firstName by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Gives null when the state holds no ValidationException, otherwise whatever findMessages
    // returns for the backend key.
    val errorOf = { key: String -> state.validationException?.findMessages(key) }

    val emailValid = ValidationUtil.isValidEmail(email)
    val canSubmit = firstName.isNotBlank() && lastName.isNotBlank() && emailValid &&
        isValidPassword(password.toCharArray(), firstName, lastName, email)

    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
        topBar = { OnboardingTopBar(onBack = onBack) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        ) {
            OnboardingHeader(title = R.string.create_account_title, description = R.string.create_account_description)
            // Set when the last failure was not a ValidationException, so this shows instead of
            // field errors.
            if (state.isUnexpectedError) {
                ErrorMessage(modifier = Modifier.padding(top = 8.dp), error = stringResource(R.string.unexpected_error_retry_message))
            }
            // Each Triple holds the label resource, the current value and the backend error key,
            // paired with a setter. A backend error wins over the local one. The local email error
            // appears only for a non-empty, invalid email, so an empty field shows none.
            listOf(
                Triple(R.string.first_name, firstName, "first_name") to { v: String -> firstName = v },
                Triple(R.string.last_name, lastName, "last_name") to { v: String -> lastName = v },
                Triple(R.string.email, email, "email") to { v: String -> email = v },
            ).forEach { (field, onChange) ->
                val error = errorOf(field.third)
                    ?: if (field.third == "email" && email.isNotEmpty() && !emailValid) stringResource(R.string.email_invalid) else null
                // The email keyboard is used only for the "email" key, and Next moves focus on
                // from every field in the list.
                ClearableTextField(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    label = stringResource(field.first),
                    value = field.second,
                    onValueChange = onChange,
                    enabled = !state.requestInProgress,
                    isError = error != null,
                    errorText = error,
                    keyboardType = if (field.third == "email") KeyboardType.Email else KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    singleLine = true,
                )
            }
            // With no backend message, the password rules stay visible as the errorText while
            // isError is false.
            val passwordError = errorOf("password")
            SecretTextField(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                label = stringResource(R.string.password),
                value = password,
                onValueChange = { password = it },
                enabled = !state.requestInProgress,
                isError = passwordError != null,
                errorText = passwordError ?: stringResource(R.string.password_rules),
            )
            // The clicked URL goes out as an event; SignUpViewModel forwards both link kinds to
            // openWebView.
            TermsAndPrivacyLinks(
                modifier = Modifier.padding(top = 16.dp),
                htmlTextResource = R.string.create_account_legal_text,
                enabled = !state.requestInProgress,
                onTermsOfServiceClicked = { onEvent(SignUpContract.Event.OnTOSLinkClick(it)) },
                onPrivacySettingsClicked = { onEvent(SignUpContract.Event.OnPrivacyPolicyLinkClick(it)) },
            )
            // Sends the trimmed names and email, but the password as typed, wrapped in Secret.
            ProgressButton(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                text = stringResource(R.string.sign_up),
                loading = state.requestInProgress,
                enabled = canSubmit,
                onClick = {
                    onEvent(SignUpContract.Event.OnSignUp(firstName.trim(), lastName.trim(), email.trim(), Secret(password)))
                },
            )
            // SignUpViewModel answers this on navigateToLogin, a different channel from the one
            // that follows a successful sign-up.
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { onEvent(SignUpContract.Event.OnSignInClick) }) {
                Text(stringResource(R.string.sign_up_have_an_account))
            }
            // SignUpViewModel forwards this to openServiceMessenger.
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { onEvent(SignUpContract.Event.OnHelpClick) }) {
                Text(stringResource(R.string.get_help))
            }
        }
    }
}
