/*
 * Renders the name step of the W9 wizard as a hint text above a clearable text field, wrapped in
 * W9WizzardScaffold, which hands the content a form object. The field keeps its own saveable edit
 * state, seeded from step.name. It reports each edit upward as Event.OnNameChanged. Validation,
 * error display and touch tracking all go through the form under the string key "name".
 */
package com.syverix.credentialing.w9.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract.Event
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.validateField
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.theme.skBody

@Composable
fun NameInput(
    step: W9FormStep.Name,
    push: (Event) -> Unit
) {
    // The third argument gives the scaffold a validity predicate over the form. The same form is
    // then used for per-field checks and for the Done action.
    W9WizzardScaffold(step, push, { it.isValid() }) { form ->
        var nameTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(step.name))
        }
        // This call sits in the composable body, so it runs with the current text on every
        // recomposition. The key must match those used for hasError, getError and onFieldChanged.
        form.validateField("name", nameTextFieldValue.text)

        Column(
            modifier = Modifier.padding(defaultPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionSpacer()
            Text(
                text = stringResource(R.string.w9_tax_name_hint),
                modifier = Modifier.resourceTag(R.string.w9_tax_name_hint),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skBody
            )
            ItemSpacer()
            // On each edit, local state is set first so the field shows the new text at once. The
            // text is then pushed to the owner as an event, and the field is marked as changed.
            ClearableTextField(
                label = stringResource(R.string.name),
                value = nameTextFieldValue,
                modifier = Modifier.resourceTag(R.string.name),
                isError = form.hasError("name"),
                errorText = form.getError("name"),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    // Done moves on when the form is valid, otherwise marks the field as touched
                    onDone = {
                        if (form.isValid()) {
                            push(Event.OnNextClick)
                        } else {
                            form.onFieldChanged("name")
                        }
                    }
                ),
                onValueChange = {
                    nameTextFieldValue = it
                    push(Event.OnNameChanged(it.text))
                    form.onFieldChanged("name")
                }
            )
        }
    }
}
