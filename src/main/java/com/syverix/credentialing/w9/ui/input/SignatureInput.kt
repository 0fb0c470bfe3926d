/*
 * Renders the signature step of the W9 wizard: a centred loading indicator while the step is
 * loading, otherwise a form with a confirmation text, a signature field and the signature date.
 * Typed text is held in saveable local state, validated under the key "signature", and pushed to
 * the parent as OnSignatureChanged events. The scaffold's Next button, labelled "submit", and the
 * keyboard Done action both depend on the form being valid.
 */
package com.syverix.credentialing.w9.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.uiToolkit.form.validateSignature
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.loading.SkLoading
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.modifier.defaultPadding as screenPadding
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.mutedText

/**
 * Stateless toward its caller: every change leaves as an event through push, and what is drawn
 * comes from step plus the local field state.
 */
@Composable
fun SignatureInput(step: W9FormStep.Signature, push: (W9FormContract.Event) -> Unit) {
    if (step.isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SkLoading()
        }
    } else {
        // Next is enabled only while the form passes validation, so an empty or rejected signature
        // blocks submission from the button.
        W9WizzardScaffold(
            step = step, push = push, isNextEnabled = { it.isValid() }, nextText = stringResource(R.string.submit)
        ) { form ->

        var signatureTextFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(step.signature)) }

            // The field state above is seeded from step.signature only when first remembered, so
            // later changes to step.signature do not reset it. Validation reruns on each
            // recomposition with the local text, and its key must match the "signature" key used
            // by hasError, getError and onFieldChanged below.
            validateSignature(form, "signature", signatureTextFieldValue.text)

            Column(
                modifier = Modifier.padding(screenPadding())
            ) {
                SectionSpacer()
                Text(
                    text = stringResource(id = R.string.w9_confirmation),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skBody
                )
                SectionSpacer()
                com.syverix.uiToolkit.form.ClearableTextField(
                    label = stringResource(id = R.string.hepb_signature_label),
                    value = signatureTextFieldValue,
                    onValueChange = {
                        signatureTextFieldValue = it
                        push(W9FormContract.Event.OnSignatureChanged(it.text))
                        form.onFieldChanged("signature")
                    },
                    modifier = Modifier.resourceTestTag(R.string.hepb_signature_label),
                    isError = form.hasError("signature"),
                    errorText = form.getError("signature"),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (form.isValid()) {
                                // Done submits the step just as the enabled Next button would.
                                push(W9FormContract.Event.OnNextClick)
                            } else {
                                // When the form is invalid, marking the field changed lets the
                                // form surface the error rather than advancing.
                                form.onFieldChanged("signature")
                            }
                        })
                )

                ItemSpacer()
                // The date comes from the step, not from user input, so it is displayed read-only
                // beneath the field.
                val formattedDate = UiDateFormatterUtil.formatDate(step.signatureDate)
                Text(
                    text = formattedDate,
                    color = MaterialTheme.colors.mutedText(),
                    style = MaterialTheme.typography.skBodyBold
                )
            }
        }
    }
}
