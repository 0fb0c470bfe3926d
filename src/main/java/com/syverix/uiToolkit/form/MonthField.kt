/*
 * Takes a month and year as up to six digits and shows them with a slash after the month.
 * MonthField strips each edit to digits before passing it up. MonthSlashTransformation adds the
 * slash only to the drawn text and maps cursor offsets across it, so the value held by the caller
 * never contains the slash.
 */
package com.syverix.uiToolkit.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Two month digits plus four year digits; any longer input is cut to this many on each edit.
 */
private const val MONTH_FIELD_DIGITS = 6

/**
 * A month and year typed as digits (MMYYYY, at most six); it is shown as MM/YYYY while typed and
 * [onValueChange] gets the digits only.
 */
@Composable
fun MonthField(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
) {
    // The error text is passed on only while isError is set, so a stale message never shows on a
    // valid field.
    ClearableTextField(
        modifier = modifier,
        label = title,
        placeholder = "MM/YYYY",
        value = value,
        onValueChange = { onValueChange(it.filter(Char::isDigit).take(MONTH_FIELD_DIGITS)) },
        enabled = enabled,
        isError = isError,
        errorText = errorText?.takeIf { isError },
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next,
        visualTransformation = MonthSlashTransformation,
        singleLine = true,
    )
}

private object MonthSlashTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // With three or more digits the slash goes after the second, so "0320" shows as "03/20".
        // With two or fewer nothing is added, so the slash appears only once the first year digit
        // is typed.
        val shown = if (digits.length > 2) digits.take(2) + "/" + digits.drop(2) else digits
        val mapping = object : OffsetMapping {
            // Offsets after the month shift right by one for the slash: in "032024" shown as
            // "03/2024", offset 4 maps to 5. Offset 2, just after the month, stays 2, so the
            // cursor sits before the slash.
            override fun originalToTransformed(offset: Int) = if (offset > 2 && digits.length > 2) offset + 1 else offset
            // The reverse mapping: shown offset 3, just after the slash, maps back to 2. The last
            // shown offset, length plus one, maps to the digit count.
            override fun transformedToOriginal(offset: Int) = if (offset > 2 && digits.length > 2) offset - 1 else offset
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
