/*
 * Builds an address form on a FormScope: street, unit, city, state and zip fields whose values
 * come from AddressFormArgs and whose edits go out as AddressFormCallbackData events. On each
 * composition AddressForm first registers rules for street, city, state and zip under the
 * ADDRESS_* keys, then draws the fields. A field shows a server message from fieldValidations when
 * there is one, and otherwise the form's error for its key. Each edit calls onFieldChanged for its
 * key before passing the value up, and the caller must feed changes back as new args.
 */
package com.syverix.uiToolkit.form.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.SkDropdown
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.form.ValidationUtil
import com.syverix.uiToolkit.form.address.model.AddressUi
import com.syverix.uiToolkit.form.address.model.StateUi
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.spacer.VerticalSpacer

/** Keys under which the address fields register their rules on the form. */
const val ADDRESS_STREET_FIELD = "_AddressStreetField"
/**
 * No value or rule is registered under this key, so only a server message can put the unit field
 * in error.
 */
const val ADDRESS_UNIT_FIELD = "_AddressUnitField"
const val ADDRESS_CITY_FIELD = "_AddressCityField"
const val ADDRESS_STATE_FIELD = "_AddressStateField"
const val ADDRESS_ZIP_FIELD = "_AddressZipField"

/** A server message for one address field; [name] is the field's name in the request (street, city, state, zip). */
data class AddressFieldValidation(val name: String, val message: String?)

/** What the address form shows; a required field must be filled, a filled zip code must be valid. */
data class AddressFormArgs(
    val address1: String = "",
    val address2: String = "",
    val cityName: String = "",
    val selectedState: StateUi? = null,
    val zipCode: String = "",
    val availableStates: List<StateUi> = emptyList(),
    val fieldValidations: List<AddressFieldValidation>? = null,
    val streetOneRequired: Boolean = true,
    val cityRequired: Boolean = true,
    val stateRequired: Boolean = true,
    val zipCodeRequired: Boolean = true,
    val enabled: Boolean = true,
    val showHints: Boolean = true,
    val isShowSuggestions: Boolean = false,
) {
    /**
     * Builds args from a stored address. The requirement flags, hints and field validations keep
     * their defaults, so every field starts out required.
     */
    constructor(address: AddressUi, availableStates: List<StateUi>, enabled: Boolean = true, isShowSuggestions: Boolean = false) : this(
        address1 = address.streetAddress,
        address2 = address.secondaryStreetAddress,
        cityName = address.city,
        selectedState = address.state,
        zipCode = address.postalCode,
        availableStates = availableStates,
        enabled = enabled,
        isShowSuggestions = isShowSuggestions,
    )

    /**
     * Rebuilt on each read, so a copy with new field values gives a matching address.
     */
    val address: AddressUi
        get() = AddressUi(address1, address2, cityName, selectedState, zipCode)

    /** The server's message for the field named [names] (any of them), if it sent one. */
    fun serverMessage(vararg names: String): String? =
        fieldValidations?.firstOrNull { it.name in names && !it.message.isNullOrBlank() }?.message
}

/** The IME action of one field and what its keyboard action does. */
data class KeyboardImeActions(
    val action: ImeAction = ImeAction.Next,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
)

/**
 * IME settings per field; only the zip code, the last field drawn, defaults to Done.
 */
data class AddressKeyboardActions(
    val streetOne: KeyboardImeActions = KeyboardImeActions(),
    val streetTwo: KeyboardImeActions = KeyboardImeActions(),
    val city: KeyboardImeActions = KeyboardImeActions(),
    val zipCode: KeyboardImeActions = KeyboardImeActions(ImeAction.Done),
)

/** What the address form reports: a changed value, or a text field left after typing. */
sealed class AddressFormCallbackData {
    /**
     * One case per field, each carrying the new value. State carries a non-null StateUi.
     */
    sealed class OnValueChanged : AddressFormCallbackData() {
        data class Street(val value: String) : OnValueChanged()
        data class Unit(val value: String) : OnValueChanged()
        data class City(val value: String) : OnValueChanged()
        data class State(val value: StateUi) : OnValueChanged()
        data class ZipCode(val value: String) : OnValueChanged()
    }

    /**
     * There is no State case because the state dropdown reports only value changes.
     */
    sealed class OnFinishTyping : AddressFormCallbackData() {
        data class Street(val value: String) : OnFinishTyping()
        data class Unit(val value: String) : OnFinishTyping()
        data class City(val value: String) : OnFinishTyping()
        data class ZipCode(val value: String) : OnFinishTyping()
    }
}

/** Registers the address rules on the form: required fields filled, a filled zip code valid. */
@Composable
fun FormScope.registerAddressValidation(args: AddressFormArgs) {
    // Each required rule passes while its flag is off, so an optional field is never flagged as
    // blank.
    val required = stringResource(R.string.field_required)
    registerValue(ADDRESS_STREET_FIELD, args.address1)
    registerValidator("required", ADDRESS_STREET_FIELD, required) { !args.streetOneRequired || args.address1.isNotBlank() }
    registerValue(ADDRESS_CITY_FIELD, args.cityName)
    registerValidator("required", ADDRESS_CITY_FIELD, required) { !args.cityRequired || args.cityName.isNotBlank() }
    registerValue(ADDRESS_STATE_FIELD, args.selectedState)
    registerValidator("selected", ADDRESS_STATE_FIELD, stringResource(R.string.selection_required)) {
        !args.stateRequired || args.selectedState != null
    }
    registerValue(ADDRESS_ZIP_FIELD, args.zipCode)
    registerValidator("required", ADDRESS_ZIP_FIELD, required) { !args.zipCodeRequired || args.zipCode.isNotBlank() }
    // The format rule passes on a blank zip, so blank and bad input fail different rules. When the
    // zip is required, "" fails only "required"; "1234" fails only "zip"; "12345-6789" passes
    // both.
    registerValidator("zip", ADDRESS_ZIP_FIELD, stringResource(R.string.zip_code_invalid)) {
        args.zipCode.isBlank() || ValidationUtil.isValidZipCode(args.zipCode)
    }
}

/**
 * Street, unit, city, state and zip code fields. Each change goes to [onFormCallback]; the values
 * shown come from [addressFormArgs], so the caller feeds changes back. [fieldModifier] goes on the
 * street field's input (callers watch its focus to offer street suggestions). A server message for a field
 * (from [AddressFormArgs.fieldValidations]) is shown before the form's own error.
 */
@Composable
fun FormScope.AddressForm(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    fieldSpacer: @Composable () -> Unit = { VerticalSpacer() },
    keyboardActions: AddressKeyboardActions = AddressKeyboardActions(),
    addressFormArgs: AddressFormArgs,
    styles: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    streetField: (@Composable () -> Unit)? = null,
    onFormCallback: (AddressFormCallbackData) -> Unit,
) {
    val args = addressFormArgs
    // Registers rules with the current args before any field below reads its error.
    registerAddressValidation(args)
    Column(modifier) {
        // A caller-supplied street field fully replaces the built-in one, including its callbacks,
        // test tag and fieldModifier, but the street rules are still registered.
        if (streetField != null) {
            streetField()
        } else {
            // The finish-typing events send the value held in args, so they carry what the caller
            // last fed back, not any text held here.
            AddressTextField(
                field = ADDRESS_STREET_FIELD, label = stringResource(R.string.address_street),
                hint = stringResource(R.string.address_street_hint).takeIf { args.showHints },
                value = args.address1, serverError = args.serverMessage("street", "address1"),
                ime = keyboardActions.streetOne, args = args, styles = styles, fieldModifier = fieldModifier,
                onValueChange = { onFormCallback(AddressFormCallbackData.OnValueChanged.Street(it)) },
                onFinishTyping = { onFormCallback(AddressFormCallbackData.OnFinishTyping.Street(args.address1)) },
            )
        }
        // While suggestions are shown, they stand under the street field in place of the other fields.
        if (args.isShowSuggestions) return@Column
        fieldSpacer()
        // fieldModifier goes only to the built-in street field; the other fields get a plain
        // Modifier.
        AddressTextField(
            field = ADDRESS_UNIT_FIELD, label = stringResource(R.string.address_unit),
            hint = stringResource(R.string.address_unit_hint).takeIf { args.showHints },
            value = args.address2, serverError = args.serverMessage("unit", "address2"),
            ime = keyboardActions.streetTwo, args = args, styles = styles, fieldModifier = Modifier,
            onValueChange = { onFormCallback(AddressFormCallbackData.OnValueChanged.Unit(it)) },
            onFinishTyping = { onFormCallback(AddressFormCallbackData.OnFinishTyping.Unit(args.address2)) },
        )
        fieldSpacer()
        // The city field never shows a hint, even when showHints is set.
        AddressTextField(
            field = ADDRESS_CITY_FIELD, label = stringResource(R.string.address_city), hint = null,
            value = args.cityName, serverError = args.serverMessage("city"),
            ime = keyboardActions.city, args = args, styles = styles, fieldModifier = Modifier,
            onValueChange = { onFormCallback(AddressFormCallbackData.OnValueChanged.City(it)) },
            onFinishTyping = { onFormCallback(AddressFormCallbackData.OnFinishTyping.City(args.cityName)) },
        )
        fieldSpacer()
        // A server message under either name takes the place of the form's own selection error.
        val stateError = args.serverMessage("state", "state_id") ?: getError(ADDRESS_STATE_FIELD)
        // Calls onFieldChanged before the callback, the same order as the text fields.
        SkDropdown(
            modifier = Modifier.resourceTestTag(R.string.state),
            label = stringResource(R.string.state),
            value = args.selectedState,
            options = args.availableStates,
            onValueChange = {
                onFieldChanged(ADDRESS_STATE_FIELD)
                onFormCallback(AddressFormCallbackData.OnValueChanged.State(it))
            },
            isError = stateError != null,
            errorText = stateError,
            enabled = args.enabled,
            valueTransform = { it.name },
        )
        fieldSpacer()
        // Shows a number keyboard, but the value is not filtered, so pasted letters still reach
        // the callback and the zip rule.
        AddressTextField(
            field = ADDRESS_ZIP_FIELD, label = stringResource(R.string.zip_code), hint = null,
            value = args.zipCode, serverError = args.serverMessage("zip", "zip_code"),
            ime = keyboardActions.zipCode, args = args, styles = styles, fieldModifier = Modifier,
            keyboardType = KeyboardType.Number,
            onValueChange = { onFormCallback(AddressFormCallbackData.OnValueChanged.ZipCode(it)) },
            onFinishTyping = { onFormCallback(AddressFormCallbackData.OnFinishTyping.ZipCode(args.zipCode)) },
        )
    }
}

/**
 * Shared body of the four built-in text fields. The field key serves as the test tag, the error
 * lookup and the onFieldChanged target.
 */
@Composable
private fun FormScope.AddressTextField(
    field: String,
    label: String,
    hint: String?,
    value: String,
    serverError: String?,
    ime: KeyboardImeActions,
    args: AddressFormArgs,
    styles: TextFieldColors,
    fieldModifier: Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
    onFinishTyping: () -> Unit,
) {
    // A server message hides the form's error for the same field, and the field shows in error
    // while either one exists.
    val error = serverError ?: getError(field)
    // The field shows value from args and sends each edit up without keeping it, so text only
    // changes once the caller passes the new value back.
    ClearableTextField(
        modifier = Modifier.testTag(field),
        label = label,
        value = value,
        onValueChange = {
            onFieldChanged(field)
            onValueChange(it)
        },
        textFieldModifier = fieldModifier,
        enabled = args.enabled,
        isError = error != null,
        errorText = error,
        helperText = hint,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ime.action),
        keyboardActions = ime.keyboardActions,
        singleLine = true,
        colors = styles,
        onFinishTyping = onFinishTyping,
    )
}
