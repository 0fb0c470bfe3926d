/*
 * Builds a fixed-height, multi-line text field whose contents are checked by FormScope validators,
 * plus a helper that adds a maximum-length rule. The field registers a text check and the length
 * check for the given field key. It then merges the scope's error state with the caller's isError
 * and errorText before drawing a ClearableTextField. Length is not enforced while typing, because
 * the counter is built with restrictInput false. Longer text is accepted and reported as an error
 * instead.
 */
package com.syverix.uiToolkit.form

import android.annotation.SuppressLint
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.syverix.uiToolkit.R

@Composable
internal fun FormScope.LimitInputTextField(
    modifier: Modifier,
    value: TextFieldValue,
    label: String,
    field: Any,
    isError: Boolean,
    errorText: String?,
    isEnabled: Boolean,
    onValueChange: FormScope.(TextFieldValue) -> Unit,
    onFinishTyping: FormScope.() -> Unit,
    maxLength: Int = 10000,
    lines: Int = 5,
    showCharCounter: Boolean = false,
) {
    val finalIsError: Boolean
    val finalErrorText: String?

    registerTextValidation(
        field = field,
        value = value.text,
    )
    registerMaxLengthValidation(
        field = field,
        value = value.text,
        maxLength = maxLength,
        showCharCounter = showCharCounter,
    )
    // Either the scope's validators or the caller's flag alone is enough to mark the field as in
    // error.
    finalIsError = hasError(field) || isError
    // The scope's message wins, and the caller's errorText is shown only when the scope has none
    // for this field.
    finalErrorText = getError(field) ?: errorText

    // Setting minLines equal to maxLines keeps the field at exactly lines rows, which is 5 by
    // default.
    ClearableTextField(
        value = value,
        label = label,
        errorText = finalErrorText,
        isError = finalIsError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Default,
        ),
        onValueChange = {
            onValueChange(this, it)
        },
        onFinishTyping = {
            onFinishTyping(this)
        },
        maxLines = lines,
        minLines = lines,
        charsCounter = CharsCounter(
            maxChars = maxLength,
            displayCounter = showCharCounter,
            restrictInput = false,
        ),
        enabled = isEnabled,
        modifier = modifier,
    )
}

@SuppressLint("ComposableNaming")
@Composable
internal fun FormScope.registerMaxLengthValidation(
    field: Any,
    value: String,
    maxLength: Int,
    showCharCounter: Boolean,
) {
    // The message is formatted with maxLength, for example 200. The variant that refers to the
    // counter is chosen only when the counter is shown.
    val tooManyCharacters = stringResource(
        if (showCharCounter) {
            R.string.too_many_characters_with_counter
        } else {
            R.string.too_many_characters
        },
        maxLength,
    )
    // The check is rebuilt only when the text or the limit changes. With maxLength 10000, text of
    // 10000 characters passes and 10001 characters fails.
    val max = remember(value, maxLength) {
        { value.length <= maxLength }
    }
    // Registered under the name maxLength for the given field key, with the formatted message as
    // its error text.
    registerValidator(
        name = "maxLength",
        field = field,
        error = tooManyCharacters,
        validate = max,
    )
}
