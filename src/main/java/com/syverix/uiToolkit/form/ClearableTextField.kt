/*
 * Provides outlined text fields with a clear button, a focus-loss callback and optional character
 * counting, plus the error or helper line drawn below them. The TextFieldValue variant does the
 * work: it drops input over the counter limit, tracks focus to fire onFinishTyping, and passes the
 * counter text to FieldSupportingText. The String variant keeps its own TextFieldValue so the
 * cursor and selection survive recomposition. It forwards to the first variant and reports a
 * change only when the text itself changed.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.R

/**
 * A text field with a clear button while it holds text. The error text replaces the helper text
 * while [isError] is set. [onFinishTyping] runs when the field loses focus after having had it.
 * With a [charsCounter] the length is shown under the field and, when restricted, input beyond
 * the limit is dropped.
 */
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    helperText: String? = null,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    charsCounter: CharsCounter? = null,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    trailingIcon: (@Composable () -> Unit)? = null,
    onFinishTyping: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    // onFocusChanged also reports the initial unfocused state when the field is first attached.
    // This flag makes onFinishTyping fire only for a focus loss that follows a gain.
    var hadFocus by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = { newValue ->
                if (charsCounter == null || !charsCounter.restrictInput ||
                    newValue.text.length <= charsCounter.maxChars
                ) {
                    // An over-limit edit is dropped whole, not truncated. For example, pasting 12
                    // characters into a field with maxChars 10 and restrictInput set leaves the
                    // previous value in place.
                    onValueChange(newValue)
                }
            },
            modifier = textFieldModifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Each focus gain re-arms the flag, so every later focus loss fires
                        // onFinishTyping once.
                        hadFocus = true
                    } else if (hadFocus) {
                        hadFocus = false
                        onFinishTyping()
                    }
                },
            enabled = enabled,
            label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } },
            trailingIcon = trailingIcon ?: if (value.text.isNotEmpty() && enabled) {
                {
                    // Clearing goes through onValueChange with an empty text and the cursor at 0,
                    // then calls onClear. The field empties only if the caller accepts that value.
                    IconButton(onClick = { onValueChange(TextFieldValue("", TextRange.Zero)); onClear() }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = stringResource(R.string.clear_text),
                        )
                    }
                }
            } else {
                // The clear button is hidden while the field is empty or disabled. A trailingIcon
                // passed in always replaces it.
                null
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            colors = colors,
        )
        // The counter reads, for example, "7/20" for 7 characters with maxChars 20. It is null,
        // and so hidden, when there is no counter or displayCounter is false.
        FieldSupportingText(
            isError = isError,
            errorText = errorText,
            helperText = helperText,
            counter = charsCounter?.takeIf { it.displayCounter }?.let { "${value.text.length}/${it.maxChars}" },
        )
    }
}

/** The same field for a plain string; the cursor is kept across changes of [value]. */
@Composable
fun ClearableTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    helperText: String? = null,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    charsCounter: CharsCounter? = null,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    trailingIcon: (@Composable () -> Unit)? = null,
    onFinishTyping: () -> Unit = {},
    onClear: () -> Unit = {},
) {
    // Holds the selection and composition the caller does not keep. The initial cursor sits at the
    // end of the text.
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // A value set from outside (a reset, a suggestion) replaces the text and moves the cursor to its end.
    val shown = if (fieldValue.text == value) fieldValue else TextFieldValue(value, TextRange(value.length))
    // keyboardType and imeAction are not forwarded because they only shape the default
    // keyboardOptions, which is passed on. fieldValue is always updated so cursor moves are kept,
    // but the caller is told only about text changes.
    ClearableTextField(
        modifier = modifier,
        label = label,
        value = shown,
        onValueChange = {
            fieldValue = it
            if (it.text != value) onValueChange(it.text)
        },
        textFieldModifier = textFieldModifier,
        enabled = enabled,
        isError = isError,
        errorText = errorText,
        helperText = helperText,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        charsCounter = charsCounter,
        colors = colors,
        trailingIcon = trailingIcon,
        onClear = onClear,
        onFinishTyping = onFinishTyping,
    )
}

/** Error (while [isError]) or helper text under a field, with an optional counter at the end. */
@Composable
internal fun FieldSupportingText(isError: Boolean, errorText: String?, helperText: String?, counter: String? = null) {
    // Error text is used only when isError is set and the message is not blank. Otherwise the
    // helper text shows, even while isError is set.
    val text = if (isError && !errorText.isNullOrBlank()) errorText else helperText
    // With neither text nor counter nothing is drawn, so the field takes no extra height.
    if (text.isNullOrBlank() && counter == null) return
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 4.dp)) {
        // The text takes the remaining width so the counter stays at the end. An empty string
        // keeps that layout when only the counter is present.
        Text(
            text = text.orEmpty(),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.caption,
            color = if (isError && !errorText.isNullOrBlank()) {
                MaterialTheme.colors.error
            } else {
                // The helper text is drawn in onSurface at 60% opacity.
                MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
            },
        )
        if (counter != null) {
            // The counter turns to the error colour whenever isError is set, even when no error
            // message is shown.
            Text(
                text = counter,
                style = MaterialTheme.typography.caption,
                textAlign = TextAlign.End,
                color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            )
        }
    }
}
