/*
 * Builds the exemptions step of the W-9 wizard, where both codes are optional. Each field keeps
 * its own saved TextFieldValue holding the raw text as typed, while every edit pushes only a
 * filtered copy to the parent through OnExemptFormUpdated and then tells the form scope which
 * field changed. Validation reads the codes back from step, so errors and the Next button follow
 * the filtered values, not the raw text. Pressing Done in the last field pushes OnNextClick only
 * when the form scope reports valid.
 */
package com.syverix.credentialing.w9.ui.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.validateField
import com.syverix.uiToolkit.form.validateLettersField
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as withTestId
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer as mediumVerticalSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as smallVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as verticalSpacer
import com.syverix.uiToolkit.text.AnnotatedText
import com.syverix.uiToolkit.theme.skBodyBold

@Composable
fun ExemptionsInput(
    step: W9FormContract.State.Business.Exemptions,
    push: (W9FormContract.Event) -> Unit,
) {
    // These limits are applied with take() just before pushing, so the payee code keeps at most
    // two digits and the FATCA code keeps at most one letter.
    val payeeExemptMaxLength = 2
    val fatcaExemptionMaxLength = 1

    // Next is enabled only while the form scope reports its fields valid.
    W9WizzardScaffold(
        step,
        push,
        isNextEnabled = { it.isValid() },
    ) { formScope ->
        var payeeExemptCodeTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            // This is seeded from step only on first composition. The saved value survives
            // recreation, and later changes to step.payeeExemptCode do not reset the text shown.
            mutableStateOf(TextFieldValue(step.payeeExemptCode))
        }

        val field = Field.PAYEE_EXEMPT_CODE
        // This runs on every recomposition with the pushed, filtered code from step rather than
        // the raw text in the field.
        validateField(formScope, field, step.payeeExemptCode)

        var fatcaExemptionCodeCodeTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(step.fatcaExemptionCode))
        }

        val field1 = Field.FATCA_EXEMPTION_CODE
        // FATCA follows the same pattern, using the letters check on the stored code.
        validateLettersField(formScope, field1, step.fatcaExemptionCode)

        Column(
            modifier = Modifier.padding(screenPadding()),
        ) {
            verticalSpacer()

            Text(
                text = stringResource(R.string.w9_optional),
                modifier = Modifier.withTestId(R.string.w9_optional),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skBodyBold,
            )

            smallVerticalSpacer()

            // Link taps inside the annotated text go to the parent as OnLinkClick, carrying the
            // value the text reports for the tapped link.
            AnnotatedText(
                modifier = Modifier.withTestId(R.string.w9_exemption_codes),
                annotatedTextResource = R.string.w9_exemption_codes,
                onTextLinkClick = {
                    push(W9FormContract.Event.OnLinkClick(it))
                },
            )

            mediumVerticalSpacer()

            // Typing "1a23" keeps that text on screen but pushes "12". The filter drops "a" to
            // give "123", and take(2) keeps "12".
            ClearableTextField(
                label = stringResource(R.string.w9_exempt_payee_code),
                value = payeeExemptCodeTextFieldValue,
                modifier = Modifier.withTestId(R.string.w9_exempt_payee_code),
                isError = formScope.hasError(field),
                errorText = formScope.getError(field),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                onValueChange = {
                    payeeExemptCodeTextFieldValue = it
                    val digits = it.text.filter { char -> char.isDigit() }
                    push(
                        W9FormContract.Event.OnExemptFormUpdated(
                            payeeExemptCode = digits.take(payeeExemptMaxLength),
                        ),
                    )
                    formScope.onFieldChanged(Field.PAYEE_EXEMPT_CODE)
                },
            )

            verticalSpacer()

            // Typing "c3d" keeps only the letters "cd", uppercases them to "CD", and take(1)
            // pushes "C". The field itself still shows "c3d".
            ClearableTextField(
                label = stringResource(R.string.w9_exemption_from_fatca),
                value = fatcaExemptionCodeCodeTextFieldValue,
                modifier = Modifier.withTestId(R.string.w9_exemption_from_fatca),
                isError = formScope.hasError(field1),
                errorText = formScope.getError(field1),
                helperText = stringResource(R.string.w9_exemption_from_fatca_helper),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (formScope.isValid()) push(W9FormContract.Event.OnNextClick)
                    },
                ),
                onValueChange = {
                    fatcaExemptionCodeCodeTextFieldValue = it
                    val letters = it.text.filter { char -> char.isLetter() }.uppercase().take(fatcaExemptionMaxLength)
                    push(
                        W9FormContract.Event.OnExemptFormUpdated(
                            fatcaExemptionCode = letters,
                        ),
                    )
                    formScope.onFieldChanged(Field.FATCA_EXEMPTION_CODE)
                },
            )
        }
    }
}
