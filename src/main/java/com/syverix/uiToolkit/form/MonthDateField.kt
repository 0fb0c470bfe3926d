/*
 * Builds a month-and-year field on the String ClearableTextField. The stored value is raw digits,
 * and a visual transformation inserts the slash only on screen. When the text equals one of the
 * prefix values, it is shown unchanged, typing is ignored, and a close icon can call
 * trailingActionClicked.
 */
package com.syverix.uiToolkit.form

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.syverix.uiToolkit.R

/**
 * Two month digits plus four year digits. Typed input is reduced to its digits and cut to this
 * length, so "03/2021x" stores "032021".
 */
private const val MONTH_DATE_DIGITS = 6

/**
 * A month and year typed as digits (MMYYYY, shown as MM/YYYY), or one of [prefixValues] (such as
 * "Present") set from outside. While a prefix value is shown, typing is ignored and the trailing
 * action ([trailingActionClicked]) replaces it; otherwise the trailing icon clears the field.
 */
@Composable
fun MonthDateField(
    modifier: Modifier = Modifier,
    labelHint: String,
    text: String,
    error: Boolean,
    errorMessage: String,
    placeholder: String?,
    enabled: Boolean = true,
    prefixValues: List<String> = emptyList(),
    onValueChanged: (String) -> Unit,
    trailingActionClicked: (() -> Unit)? = null,
) {
    // A prefix value is recognised only by an exact, case-sensitive match with an entry of
    // prefixValues.
    val isPrefixValue = text in prefixValues
    ClearableTextField(
        modifier = modifier,
        label = labelHint,
        placeholder = placeholder ?: "MM/YYYY",
        value = text,
        onValueChange = { typed ->
            if (!isPrefixValue) onValueChanged(typed.filter(Char::isDigit).take(MONTH_DATE_DIGITS))
        },
        enabled = enabled,
        isError = error,
        errorText = errorMessage.takeIf { error && it.isNotEmpty() },
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next,
        visualTransformation = if (isPrefixValue) VisualTransformation.None else MonthDateSlashTransformation,
        singleLine = true,
        trailingIcon = if (isPrefixValue && trailingActionClicked != null) {
            {
                // The close icon appears only for a prefix value that has a handler. For typed
                // digits no trailingIcon is given, so ClearableTextField shows its own clear
                // button.
                IconButton(onClick = trailingActionClicked, enabled = enabled) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.clear_text))
                }
            }
        } else {
            // A prefix value without a handler gets no icon here, so ClearableTextField falls back
            // to its own clear button while the field is enabled.
            null
        },
    )
}

/**
 * Shifts cursor offsets by one past index 2 to account for the slash, and only when there are more
 * than two digits. For example, "0320" shows as "03/20": original offset 3 maps to 4, and
 * transformed offset 4 maps back to 3.
 */
private object MonthDateSlashTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val shown = if (digits.length > 2) digits.take(2) + "/" + digits.drop(2) else digits
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = if (offset > 2 && digits.length > 2) offset + 1 else offset
            override fun transformedToOriginal(offset: Int) = if (offset > 2 && digits.length > 2) offset - 1 else offset
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}
