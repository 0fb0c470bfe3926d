/*
 * Renders a licensing-number form section inside a FormScope: a headline, an optional HTML hint
 * whose link click is passed to the caller, and a clearable text field. The field's value is
 * handed to FormValidators under a fixed key. The same key is used to read back the error state
 * and to report edits to the form. Errors from the form's validators and an error text from the
 * caller are merged into one error display.
 */
package com.syverix.credentialing.ui.components.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.syverix.credentialing.R
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.form.FormValidators
import com.syverix.uiToolkit.modifier.resourceTestTag as testTagRes
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.text.AnnotatedHtmlText
import com.syverix.uiToolkit.theme.skHeadline1Medium
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

/**
 * Key shared by validator registration, error lookup and change reporting below; all three must
 * use the same string or the field's errors detach from its input.
 */
const val LICENSING_NUMBER_FIELD_NAME = "_LicensingNumberFormFiled"

@Composable
fun FormScope.LicensingNumberField(
    modifier: Modifier = Modifier,
    value: String,
    additionalErrorText: String? = null,
    shouldShowUrlLookup: Boolean = false,
    enabled: Boolean = true,
    onLookupDefinitionLinkClick: () -> Unit = {},
    onValueChanged: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFinishTyping: () -> Unit = {}
) {
    FormValidators(LICENSING_NUMBER_FIELD_NAME, value)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.licensure_licensing),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skHeadline1Medium
        )

        VerticalSpacer()

        // The hint and its trailing spacer appear only when the caller asks for them, so otherwise
        // the field sits directly under the headline.
        if (shouldShowUrlLookup) {
            AnnotatedHtmlText(
                htmlText = stringResource(id = R.string.licensure_licensing_hint),
                onLinkClick = { onLookupDefinitionLinkClick() }
            )
            VerticalSpacer()
        }

        val labelRes = R.string.licensure_licensing_number
        // An error shows when the validators report one or the caller passes non-blank text; the
        // validator message wins, so with no validator error and additionalErrorText "Expired",
        // "Expired" is shown.
        val hasErrors = (hasError(LICENSING_NUMBER_FIELD_NAME)
                || additionalErrorText.isNullOrBlank().not())
        val validatorErrorText = getError(LICENSING_NUMBER_FIELD_NAME)
        val errorText = validatorErrorText ?: additionalErrorText

        ClearableTextField(
            label = stringResource(id = labelRes),
            modifier = Modifier
                .testTagRes(labelRes),
            value = value,
            enabled = enabled,
            isError = hasErrors,
            errorText = errorText,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onValueChange = {
                onValueChanged(it)
                onFieldChanged(LICENSING_NUMBER_FIELD_NAME)
            },
            onFinishTyping = onFinishTyping
        )
    }
}
