/*
 * Renders a hepatitis B vaccination form with a completed/declined radio choice, a typed signature
 * and a submit button. The chosen answer and the signature live in remembered Compose state inside
 * the form, and both are handed to the validate helpers on every recomposition. Each radio click
 * pushes OnAnswerSelected at once, and submit pushes OnSubmitClick with the current signature and
 * answer. The passed State only drives the error message and the button's loading flag, and the
 * back arrow just calls the supplied callback.
 */
package com.syverix.credentialing.hepb

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.credentialing.R
import com.syverix.credentialing.hepb.HepBContract.Event
import com.syverix.credentialing.hepb.HepBContract.State
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.form.FormRow
import com.syverix.uiToolkit.form.validateSignature
import com.syverix.uiToolkit.form.validateVaccination
import com.syverix.uiToolkit.list.RadioButtonRow
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.toolbar.Toolbar

/**
 * Keys under which each field is registered with its validator. Each is used once in this file, so
 * the string values only need to stay distinct.
 */
private const val FIELD_SIGNATURE = "signature"
private const val FIELD_VACCINATION_COMPLETED = "vaccinatationCompleted"

/**
 * The caller owns navigation and event handling, and push is the only way user actions leave this
 * composable.
 */
@Composable
fun HepBScreen(
    state: State,
    onToolbarBackButtonClick: () -> Unit,
    push: (Event) -> Unit
) {
    AppTheme {
        Scaffold(
            topBar = {
                Toolbar(
                    title = stringResource(R.string.hepb_title),
                    navigationIcon = {
                        IconButton(
                            onClick = onToolbarBackButtonClick
                        ) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.background
        ) {
            VerticalScrollableColumn(modifier = Modifier.fillMaxSize()) {
                Form {
                    // Null means nothing is picked yet, so neither radio row starts selected.
                    // Plain remember keeps the value across recompositions but not across
                    // configuration changes.
                    var vaccinationCompleted by remember { mutableStateOf<Boolean?>(null) }

                    FormRow {
                        Text(text = stringResource(R.string.hepb_title))
                    }
                    SectionSpacer()
                    // Runs with the current answer on each recomposition, including while it is
                    // still null.
                    validateVaccination(
                        formScope = this,
                        field = FIELD_VACCINATION_COMPLETED,
                        vaccinationCompleted = vaccinationCompleted
                    )
                    // Comparing with == true leaves this row unselected both when the answer is
                    // false and when it is null.
                    RadioButtonRow(
                        selected = vaccinationCompleted == true,
                        content = {
                            Text(text = stringResource(R.string.hepb_completed))
                        },
                        onClick = {
                            vaccinationCompleted = true

                            push(Event.OnAnswerSelected(true))
                        }
                    )
                    // Like the row above, but this row is selected only for an explicit false,
                    // never for null.
                    RadioButtonRow(
                        selected = vaccinationCompleted == false,
                        content = {
                            Text(text = stringResource(R.string.hepb_declined))
                        },
                        onClick = {
                            vaccinationCompleted = false

                            push(Event.OnAnswerSelected(false))
                        }
                    )
                    SectionSpacer()
                    FormRow {
                        Column {
                            // Starts empty and is updated only through onValueChange below.
                            var signature by remember { mutableStateOf("") }

                            // this@Form is needed because inside Column the plain receiver is the
                            // column's scope, not the form.
                            validateSignature(
                                formScope = this@Form,
                                field = FIELD_SIGNATURE,
                                signature = signature
                            )

                            // May be null when no keyboard controller is available, which is why
                            // the Done action uses a safe call.
                            val keyboard = LocalSoftwareKeyboardController.current

                            ClearableTextField(
                                label = stringResource(R.string.hepb_signature_label),
                                value = signature,
                                modifier = Modifier.resourceTag(R.string.hepb_signature_label),
                                helperText = stringResource(R.string.hepb_signature_helper_text),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done
                                ),
                                // Hide the keyboard once the signature is entered
                                keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
                                placeholder = stringResource(R.string.hepb_signature_placeholder),
                                onValueChange = { signature = it }
                            )
                            ItemSpacer()
                            // Shown between the signature field and the button only while the
                            // passed State sets showError.
                            if (state.showError) {
                                ErrorMessage()
                                SectionSpacer()
                            }
                            // The button is enabled only while isValid() returns true, and it
                            // shows progress while state.loading is set.
                            ProgressButton(
                                text = stringResource(R.string.submit),
                                loading = state.loading,
                                enabled = isValid()
                            ) {
                                // == true turns the nullable answer into a plain Boolean. A null
                                // (unanswered) choice is sent as false, the same as declined.
                                push(Event.OnSubmitClick(signature, vaccinationCompleted == true))
                            }
                            ItemSpacer()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the screen with a default State and no-op callbacks, so nothing happens on tap.
 */
@Preview
@Composable
private fun HepBScreenPreview() {
    HepBScreen(
        state = State(),
        onToolbarBackButtonClick = {},
        push = {}
    )
}
