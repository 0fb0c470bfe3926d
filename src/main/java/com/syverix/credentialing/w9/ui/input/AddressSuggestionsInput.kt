/*
 * Renders the street step of the W9 wizard as a focused, validated text field above an address
 * suggestion list built from the step's state. Typing keeps its own local text state and pushes
 * street input events upward. Focusing the field, pressing the keyboard's next action or picking a
 * suggestion each push an event instead of changing the step directly, and the scaffold receives a
 * validity check that reads the form.
 */
package com.syverix.credentialing.w9.ui.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.R
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.credentialing.w9.ui.textState
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.validateField
import com.syverix.uiToolkit.list.AddressSuggestionList as addressSuggestionList
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.resourceTestTag as testTag

@Composable
fun AddressSuggestionsInput(
    step: W9FormStep.AddressSuggestions,
    push: (W9FormContract.Event) -> Unit
) = W9WizzardScaffold(step, push, {
        // Validity check handed to the scaffold; it reads the form, whose only rule here is the
        // street rule registered below.
        it.isValid()
    }) { form ->
        val focusRequester = remember { FocusRequester() }

        // Keyed on Unit, so focus is requested once when this step enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Registers the street rule with the current step value before the field reads hasError or
        // getError below.
        form.validateField("street", step.street)

        // Local text state keeps cursor and selection, which the step's plain string cannot hold;
        // remember without keys means later changes to step.street do not reset it.
        var streetText by remember { textState(step.street) }

        Box(
            modifier = Modifier.padding(defaultPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            ClearableTextField(
                label = stringResource(R.string.address_1),
                value = streetText,
                onValueChange = {
                    if (it.text != streetText.text) {
                        // onValueChange also fires for cursor or selection moves, so the text
                        // comparison keeps those from sending repeated street events.
                        push(W9FormContract.Event.OnStreetInput(it.text))
                    }
                    streetText = it

                    form.validate("street")
                },
                modifier = Modifier
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Runs on every focus gain, including the one caused by the request in
                            // the LaunchedEffect above.
                            push(W9FormContract.Event.OnStreetFocused)
                        }
                    }
                    .focusRequester(focusRequester),
                textFieldModifier = Modifier.testTag(R.string.address_1),
                isError = form.hasError("street"),
                errorText = form.getError("street"),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = {
                        if (form.isValid()) {
                            push(W9FormContract.Event.OnNextClick)
                        } else {
                            // On invalid input this shows the street error rather than advancing.
                            form.validate("street")
                        }
                    }
                ),
            )
        }

        // The query is step.street, not the local text, so the list follows the state after
        // OnStreetInput comes back; null suggestions stay null through let.
        addressSuggestionList(
            searchQuery = step.street,
            addressSuggestions = step.suggestions?.let { CoreAddressUiMapper.toUi(it) },
            onSuggestionClick = { push(W9FormContract.Event.OnAddressSuggestionClicked(CoreAddressUiMapper.toDomain(it))) }
        )
    }
