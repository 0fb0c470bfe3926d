/*
 * Provides masked text fields built on ClearableTextField: one that is always masked, one with a
 * Show/Hide button, and a Social Security number field that also cuts input to nine digits.
 * Masking comes from secretVisualTransformation and changes only what is drawn, so onValueChange
 * still receives the plain text. The two revealable fields each keep their reveal flag in
 * rememberSaveable state, so the choice survives configuration changes.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.syverix.uiToolkit.R

/** Masks every character of a secret with a bullet. */
fun secretVisualTransformation(): VisualTransformation = PasswordVisualTransformation()

/** A text field whose content is always masked. */
@Composable
fun SecretTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Password,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Defaults to a password keyboard with ImeAction.Next, while the field with actions defaults
    // to Done.
    ClearableTextField(
        modifier = modifier,
        label = label,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        isError = isError,
        errorText = errorText,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = secretVisualTransformation(),
        singleLine = true,
    )
}

/** A masked text field with a Show/Hide action that reveals the content while chosen. */
@Composable
fun SecretTextFieldWithActions(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Password,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Starts masked; each field instance has its own flag.
    var revealed by rememberSaveable { mutableStateOf(false) }
    ClearableTextField(
        modifier = modifier,
        label = label,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        isError = isError,
        errorText = errorText,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = if (revealed) VisualTransformation.None else secretVisualTransformation(),
        singleLine = true,
        trailingIcon = {
            TextButton(onClick = { revealed = !revealed }, enabled = enabled) {
                // The label names what a tap will do: Hide while revealed, Show while masked. The
                // button is disabled with the field, so the reveal state cannot change while the
                // field is disabled.
                Text(stringResource(if (revealed) R.string.hide_secret else R.string.show_secret))
            }
        },
    )
}

/**
 * The Social Security number input: digits only, at most nine, masked except while revealed. The
 * error text shows while [isError] is set.
 */
@Composable
fun SocialSecurityNumberFormField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    isError: Boolean,
    additionalErrorText: String?,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onFinishTyping: () -> Unit = {},
) {
    // Has a separate reveal flag from the other secret fields, also starting masked and saved
    // across configuration changes.
    var revealed by rememberSaveable { mutableStateOf(false) }
    // Each edit keeps only digits and cuts them to SSN_LENGTH, so a pasted "123-45-6789" reaches
    // onValueChange as "123456789". The number-password keyboard is fixed here, and only the IME
    // action comes from the caller.
    ClearableTextField(
        modifier = modifier,
        label = label,
        value = value,
        onValueChange = { onValueChange(it.filter { char -> char.isDigit() }.take(SSN_LENGTH)) },
        enabled = enabled,
        isError = isError,
        errorText = additionalErrorText,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = imeAction),
        keyboardActions = keyboardActions,
        visualTransformation = if (revealed) VisualTransformation.None else secretVisualTransformation(),
        singleLine = true,
        trailingIcon = {
            TextButton(onClick = { revealed = !revealed }, enabled = enabled) {
                // Same Show/Hide label rule as the field with actions.
                Text(stringResource(if (revealed) R.string.hide_secret else R.string.show_secret))
            }
        },
        onFinishTyping = onFinishTyping,
    )
}

/**
 * Nine digits of a Social Security number, with no dashes.
 */
private const val SSN_LENGTH = 9
