/*
 * Lays the address form out around its own street field and, under it, a suggestion list. Each
 * edit or picked suggestion becomes a copy of the address read from addressState, sent through
 * onViewUpdated. Nothing is stored here, so a change shows only once the caller passes it back in
 * addressState. fill maps a suggestion's text onto the fields and matches its state code against
 * the offered states.
 */
package com.syverix.uiToolkit.form.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardOptions
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.form.address.model.AddressSuggestionTypeUi
import com.syverix.uiToolkit.form.address.model.AddressSuggestionUi
import com.syverix.uiToolkit.form.address.model.AddressUi
import com.syverix.uiToolkit.form.address.model.StateUi
import com.syverix.uiToolkit.list.AddressSuggestionList

/**
 * The address form whose street field offers suggestions: while [AddressFormArgs.isShowSuggestions]
 * the list replaces the other fields. Every edit reports the whole address through [onViewUpdated];
 * a picked suggestion fills the fields it carries (keeping the others) and is reported through
 * [onSuggestionItemClicked]. "Near me" fills nothing.
 */
@Composable
fun FormScope.AddressWithSuggestionForm(
    modifier: Modifier = Modifier,
    addressState: AddressFormArgs,
    addressSuggestions: List<AddressSuggestionUi>?,
    onStreetInput: (String) -> Unit,
    onSuggestionItemClicked: (AddressSuggestionUi) -> Unit,
    onViewUpdated: (AddressUi) -> Unit,
    onStreetClicked: (Boolean) -> Unit,
) {
    // Read once per composition, and every callback copies from this snapshot, so two edits made
    // before the next recomposition each start from the same address.
    val address = addressState.address
    // A message keyed "street" in addressState comes first; the form's own street error is used
    // only when that is null.
    val streetError = addressState.serverMessage("street") ?: getError(ADDRESS_STREET_FIELD)
    // Kept as a lambda so it fills AddressForm's street slot ahead of the list. An edit marks the
    // field changed, reports the new address, then passes the raw text to onStreetInput.
    val streetField: @Composable () -> Unit = {
        ClearableTextField(
            modifier = Modifier.testTag(ADDRESS_STREET_FIELD),
            label = stringResource(R.string.address_street),
            value = address.streetAddress,
            onValueChange = {
                onFieldChanged(ADDRESS_STREET_FIELD)
                onViewUpdated(address.copy(streetAddress = it))
                onStreetInput(it)
            },
            textFieldModifier = Modifier.onFocusChanged { onStreetClicked(it.isFocused) },
            enabled = addressState.enabled,
            isError = streetError != null,
            errorText = streetError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
        )
    }
    // The trailing lambda handles the other fields' events, each copying one value into the
    // address; OnFinishTyping changes nothing.
    AddressForm(
        modifier = modifier,
        addressFormArgs = addressState,
        streetField = {
            streetField()
            if (addressState.isShowSuggestions) {
                // The query is the street text now shown.
                AddressSuggestionList(
                    searchQuery = address.streetAddress,
                    addressSuggestions = addressSuggestions,
                    onSuggestionClick = { suggestion ->
                        if (suggestion.type != AddressSuggestionTypeUi.NEAR_ME) {
                            onViewUpdated(suggestion.fill(address, addressState.availableStates))
                        }
                        onSuggestionItemClicked(suggestion)
                    },
                )
            }
        },
    ) { event ->
        when (event) {
            is AddressFormCallbackData.OnValueChanged.Street -> onViewUpdated(address.copy(streetAddress = event.value))
            is AddressFormCallbackData.OnValueChanged.Unit -> onViewUpdated(address.copy(secondaryStreetAddress = event.value))
            is AddressFormCallbackData.OnValueChanged.City -> onViewUpdated(address.copy(city = event.value))
            is AddressFormCallbackData.OnValueChanged.State -> onViewUpdated(address.copy(state = event.value))
            is AddressFormCallbackData.OnValueChanged.ZipCode -> onViewUpdated(address.copy(postalCode = event.value))
            is AddressFormCallbackData.OnFinishTyping -> Unit
        }
    }
}

/**
 * The address a suggestion names, over [current]: its title is the street, its address line reads
 * "City, ST" (the state by its code among [states]) and its zip code is separate.
 */
fun AddressSuggestionUi.fill(current: AddressUi, states: List<StateUi>): AddressUi {
    // "Austin, , TX" gives [Austin, TX]: pieces are trimmed and blank ones dropped.
    val parts = address.split(",").map(String::trim).filter(String::isNotEmpty)
    // The last piece counts as a state only if it equals some state's value, ignoring case, so
    // "tx" finds TX and "Texas" finds nothing.
    val state = parts.lastOrNull()?.let { code -> states.firstOrNull { it.value.equals(code, ignoreCase = true) } }
    // With a state found, the city is the piece before it; otherwise it is the last piece, so
    // "Austin" alone is a city. A lone "TX" leaves no city, and the current one stays.
    val city = (if (state != null) parts.dropLast(1) else parts).lastOrNull()
    // The second street line is always kept as it was.
    return current.copy(
        streetAddress = title ?: current.streetAddress,
        city = city ?: current.city,
        state = state ?: current.state,
        postalCode = zipCode ?: current.postalCode,
    )
}
