/*
 * Renders the address step of the W9 wizard and turns each edit into an event sent through push.
 * The form's street, unit, city, state, zip and state list all come from the step value, so what
 * appears on screen changes only when a new step arrives. Each field change sends one
 * OnAddressUpdated that carries just that field. State values are mapped in both directions: from
 * domain to UI for display, and from UI back to domain when the user picks one. The keyboard Next
 * action on the street line and Done on the zip code both send OnNextClick, but only when the form
 * scope reports the form valid.
 */
package com.syverix.credentialing.w9.ui.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.form.address.AddressForm
import com.syverix.uiToolkit.form.address.AddressFormArgs
import com.syverix.uiToolkit.form.address.AddressFormCallbackData
import com.syverix.uiToolkit.form.address.AddressKeyboardActions
import com.syverix.uiToolkit.form.address.KeyboardImeActions
import com.syverix.uiToolkit.form.textFieldColors as defaultStyles
import com.syverix.uiToolkit.modifier.defaultPadding as ScreenHorizontalPadding
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SectionSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as TopSpacer
import com.syverix.uiToolkit.theme.skBody

/**
 * Holds no state of its own. Every value comes from step, and every user action leaves through
 * push, so the caller must supply a new step for an edit to appear.
 */
@Composable
fun AddressInput(
    step: W9FormStep.Address,
    push: (W9FormContract.Event) -> Unit,
) {

    // The scaffold receives a reference to FormScope::isValid for its next control. This is the
    // same check the keyboard actions below call on the formScope that body is given.
    W9WizzardScaffold(
        step = step,
        push = push,
        isNextEnabled = FormScope::isValid,
        body = { formScope ->
            Column(
                modifier = Modifier
                    .padding(ScreenHorizontalPadding())
            ) {
                TopSpacer()
                // Shows a fixed hint from string resources, drawn with the theme's onSurface
                // colour and skBody style.
                Text(
                    text = stringResource(R.string.w9_tax_address_hint),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skBody,
                )

                SectionSpacer()
                // The clickable modifier sits on the whole address form, so a click anywhere on it
                // sends OnStreetFocused. Callbacks other than the five value changes handled below
                // fall through to the else branch and send nothing.
                formScope.AddressForm(
                    modifier = Modifier.clickable(
                        onClick = { push(W9FormContract.Event.OnStreetFocused) },
                    ),
                    keyboardActions = AddressKeyboardActions(
                        streetOne = KeyboardImeActions(
                            action = ImeAction.Next,
                            keyboardActions = KeyboardActions(
                                onNext = {
                                    if (formScope.isValid()) {
                                        // Next on the first street line submits the whole step
                                        // instead of moving to another field. If the form is
                                        // invalid, pressing it sends nothing.
                                        push(W9FormContract.Event.OnNextClick)
                                    }
                                },
                            ),
                        ),
                        zipCode = KeyboardImeActions(
                            action = ImeAction.Done,
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    if (formScope.isValid()) {
                                        // Done on the zip code submits the step under the same
                                        // validity check, so both keyboard paths and the
                                        // scaffold's check rely on one rule.
                                        push(W9FormContract.Event.OnNextClick)
                                    }
                                },
                            ),
                        )
                    ),
                    addressFormArgs = AddressFormArgs(
                        address1 = step.street,
                        address2 = step.unit,
                        cityName = step.city,
                        selectedState = step.state?.let { CoreAddressUiMapper.toUi(it) },
                        zipCode = step.zip,
                        availableStates = CoreAddressUiMapper.toUi(step.availableStates),
                        showHints = false,
                    ),
                    styles = defaultStyles(disabledAlpha = 1f),
                    onFormCallback = { event ->
                        when (event) {
                            is AddressFormCallbackData.OnValueChanged.Street -> {
                                // Only street is named, so one keystroke in that field gives one
                                // single-field update.
                                push(
                                    W9FormContract.Event.OnAddressUpdated(
                                        street = event.value,
                                    )
                                )
                            }
                            is AddressFormCallbackData.OnValueChanged.Unit -> {
                                push(
                                    W9FormContract.Event.OnAddressUpdated(
                                        unit = event.value
                                    )
                                )
                            }
                            is AddressFormCallbackData.OnValueChanged.City -> {
                                push(
                                    W9FormContract.Event.OnAddressUpdated(
                                        city = event.value
                                    )
                                )
                            }
                            is AddressFormCallbackData.OnValueChanged.State -> {
                                push(
                                    W9FormContract.Event.OnAddressUpdated(
                                        state = CoreAddressUiMapper.toDomain(event.value)
                                    )
                                )
                            }
                            is AddressFormCallbackData.OnValueChanged.ZipCode -> {
                                // The zip is sent as typed, and no formatting or checking happens
                                // here.
                                push(
                                    W9FormContract.Event.OnAddressUpdated(
                                        zip = event.value
                                    )
                                )
                            }
                            else -> Unit
                        }
                    },
                )
            }
        }
    )
}
