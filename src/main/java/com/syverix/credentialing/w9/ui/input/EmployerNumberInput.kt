/*
 * Renders the wizard step where the user types a nine-digit employer number inside the shared W9
 * scaffold. The text lives in saved local state, and every edit is stored there and also pushed
 * upward as an OnEmployerNumberChanged event. On each composition the current text is checked
 * against the form's not-empty and length-nine rules, and the scaffold's Next button follows
 * form.isValid(). The keyboard action sends OnNextClick only when those checks pass.
 */
package com.syverix.credentialing.w9.ui.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Modifier

import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.uiToolkit.form.SecretTextField
import com.syverix.uiToolkit.form.secretVisualTransformation
import com.syverix.uiToolkit.form.validateLength
import com.syverix.uiToolkit.form.validateNotEmpty
import com.syverix.uiToolkit.modifier.defaultPadding as contentPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as tagFromResource
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as spacerAfter
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as spacerBefore
import com.syverix.uiToolkit.text.AnnotatedText

@Composable
fun EmployerNumberInput(
    step: W9FormStep.EmployerNumber,
    push: (W9FormContract.Event) -> Unit,
) {

    // The form passed to the content lambda is the same object whose isValid() gates Next, so the
    // validations registered below decide whether the user can move on.
    W9WizzardScaffold(
        step = step,
        push = push,
        isNextEnabled = { it.isValid() }
    ) { form ->

        var employerNumberTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            // The saved TextFieldValue survives recreation; step.number only seeds the
            // first composition and is not re-read after that.
            mutableStateOf(TextFieldValue(step.number))
        }

        // Validation runs on every recomposition against the local text rather than step.number,
        // so the rules match what is on screen. An empty string fails the first rule, and eight
        // digits fail the second.
        val formValue = employerNumberTextFieldValue.text
        form.validateNotEmpty("employerNumber", formValue)
        form.validateLength("employerNumber", formValue, 9)

        Column(Modifier.padding(contentPadding())) {
            spacerBefore()
            AnnotatedText(
                annotatedTextResource = R.string.ssn_hint,
                onTextLinkClick = { push(W9FormContract.Event.OnLinkClick(it)) }
            )
            spacerAfter()
            // Input is cleaned before it reaches state or the event. Pasting "12-345 6789x" keeps
            // the digits "1234567890", and take(9) leaves "123456789", so the caller never
            // receives separators or a tenth digit.
            SecretTextField(
                modifier = Modifier.tagFromResource(R.string.w9_employer_number),
                label = stringResource(R.string.w9_employer_number),
                value = employerNumberTextFieldValue.text,
                onValueChange = {
                    // Keep only digits, capped at the employer number length
                    val new = it.filter { char -> char.isDigit() }.take(9)
                    employerNumberTextFieldValue = employerNumberTextFieldValue.copy(text = new)
                    push(W9FormContract.Event.OnEmployerNumberChanged(new))
                    form.onFieldChanged("employerNumber")
                },
                isError = form.hasError("employerNumber"),
                errorText = form.getError("employerNumber"),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (form.isValid()) {
                            push(W9FormContract.Event.OnNextClick)
                        } else {
                            // When the form is not valid, the field is reported as changed instead
                            // of advancing, which keeps the user on this step.
                            form.onFieldChanged("employerNumber")
                        }
                    }
                ),
            )
        }
    }
}
