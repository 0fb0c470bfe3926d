package com.syverix.uiToolkit.form

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import java.time.LocalDate

/** Form key of the birth date field. */
const val BIRTH_DATE_FIELD_NAME = "_BirthDateFormField"

/**
 * Writes the digits of [text] as MM/DD/YYYY while they are typed: at most eight digits, with the
 * slashes put in as soon as the month and the day are complete.
 */
fun formatBirthDateInput(text: String): String {
    // Non-digits, typed or pasted slashes included, are dropped and the slashes are rebuilt.
    // "1231" becomes "12/31", and "123119901" keeps eight digits, giving "12/31/1990".
    val digits = text.filter { it.isDigit() }.take(8)
    return buildString {
        digits.forEachIndexed { index, c ->
            if (index == 2 || index == 4) append('/')
            append(c)
        }
    }
}

/** A complete MM/DD/YYYY date that lies in the past. */
fun isValidBirthDate(value: String, today: LocalDate = LocalDate.now()): Boolean {
    // Only ten characters can hold eight digits and both slashes. Shorter or longer text fails
    // before parsing.
    if (value.length != 10) return false
    val date = UiDateFormatterUtil.parseLocalDate(value) ?: return false
    // Today itself is not in the past, so it fails.
    return date.isBefore(today)
}

/**
 * The date of birth, typed as MM/DD/YYYY. It must be a complete past date; [errorText] (a server
 * message) is shown when the form has no error of its own for the field.
 */
@Composable
fun FormScope.BirthDateField(
    modifier: Modifier = Modifier,
    value: String,
    errorText: String? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onFocus: () -> Unit = {},
) {
    // Registered on every composition. The first value seen becomes the initial value that decides
    // whether errors show.
    registerValue(BIRTH_DATE_FIELD_NAME, value)
    // Registered again on each composition with the current value, so the rule always checks the
    // latest input.
    registerValidator("birthDate", BIRTH_DATE_FIELD_NAME, stringResource(R.string.date_invalid)) {
        isValidBirthDate(value)
    }
    // A server message makes the field show an error at once, even before the user changes it. The
    // number keyboard is forced even when the caller's options name another type.
    ClearableTextField(
        modifier = modifier,
        textFieldModifier = Modifier.onFocusChanged { if (it.isFocused) onFocus() },
        label = stringResource(R.string.birth_date),
        placeholder = stringResource(R.string.birth_date_hint),
        value = value,
        onValueChange = {
            onValueChange(formatBirthDateInput(it))
            onFieldChanged(BIRTH_DATE_FIELD_NAME)
        },
        enabled = enabled,
        isError = hasError(BIRTH_DATE_FIELD_NAME) || !errorText.isNullOrBlank(),
        errorText = getError(BIRTH_DATE_FIELD_NAME) ?: errorText,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Number),
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
