/*
 * Builds a labeled social security number section inside a FormScope: a bold title, a hint text
 * with clickable links, then the input field. The field's value is validated under one fixed key,
 * and the error state for that key is read back through hasError and getError. A caller-supplied
 * error can be combined with the scope's error. Each edit reports the new text to the caller first
 * and then marks the key changed in the scope.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as testId
import com.syverix.uiToolkit.spacer.VerticalSpacer as spacer
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.skSubtitleBold
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction

/**
 * Key shared by the validate, hasError, getError and onFieldChanged calls below, so all of them
 * refer to the same field entry.
 */
const val SOCIAL_SECURITY_NUMBER_FIELD_NAME = "_SocialSecurityNumberFormField"

@Composable
fun FormScope.SocialSecurityNumberField(
    modifier: Modifier = Modifier,
    value: String,
    additionalErrorText: String? = null,
    enabled: Boolean = true,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onLinkClick: (link: String) -> Unit,
    onValueChanged: (socialSecurityNumber: String) -> Unit,
    onFinishTyping: () -> Unit = {},
) {
    // Runs on every recomposition with the current value, before the error reads further down in
    // this composition.
    validateSocialSecurityNumberField(SOCIAL_SECURITY_NUMBER_FIELD_NAME, value)

    Column(
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.social_security_number),
            style = MaterialTheme.typography.skSubtitleBold,
            color = MaterialTheme.colors.onSurface,
        )

        spacer()

        AnnotatedText(
            annotatedTextResource = R.string.ssn_hint,
            onTextLinkClick = remember(onLinkClick) { { link: String -> onLinkClick(link) } },
        )

        spacer()

        // The scope's error wins for the text, and additionalErrorText is used only when getError
        // returns null. Example: with no scope error and additionalErrorText = "  ", isError is
        // false, yet "  " is still passed as the error text.
        SocialSecurityNumberFormField(
            modifier = Modifier.testId(R.string.social_security_number),
            value = value,
            label = stringResource(R.string.social_security_number),
            isError = hasError(SOCIAL_SECURITY_NUMBER_FIELD_NAME) ||
                (additionalErrorText != null && additionalErrorText.isNotBlank()),
            additionalErrorText = getError(SOCIAL_SECURITY_NUMBER_FIELD_NAME)
                ?: additionalErrorText,
            enabled = enabled,
            imeAction = imeAction,
            keyboardActions = keyboardActions,
            onValueChange = {
                onValueChanged(it)
                onFieldChanged(SOCIAL_SECURITY_NUMBER_FIELD_NAME)
            },
            onFinishTyping = onFinishTyping,
        )
    }
}
