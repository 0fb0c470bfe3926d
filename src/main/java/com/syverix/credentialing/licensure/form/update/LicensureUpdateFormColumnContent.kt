/*
 * Lays out the loaded licensure update form inside a column: intro text, an optional validation
 * error, then licence number, birth date, SSN and jurisdiction fields, then an address form,
 * further error messages and a submit button. The caller owns the text of the licence number,
 * birth date and SSN fields as MutableState values. Those states are read for display and handed,
 * together with push, to the helpers that build each callback, and those callbacks raise
 * LicensureUpdateFormContract events. The address, jurisdiction and error content is read from
 * state instead. Every input and the button track state.isInProgress().
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput
import com.syverix.credentialing.ui.components.fields.LicensingNumberField
import com.syverix.uiToolkit.ErrorMessage
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.form.BirthDateField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.form.JurisdictionField
import com.syverix.uiToolkit.form.SocialSecurityNumberField as SocialSecurityNumber
import com.syverix.uiToolkit.form.address.AddressFieldValidation
import com.syverix.uiToolkit.form.address.AddressForm
import com.syverix.uiToolkit.form.address.AddressFormArgs
import com.syverix.uiToolkit.form.address.AddressKeyboardActions
import com.syverix.uiToolkit.form.address.KeyboardImeActions
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer as FieldSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as HeaderSpacer
import com.syverix.uiToolkit.theme.resolveTextStyle

/**
 * The three nullable validation message parameters feed the matching fields' error text, and null
 * means that field gets no extra error from here.
 */
@Composable
@Suppress("detekt:LongMethod", "detekt:CyclomaticComplexMethod")
internal fun ColumnScope.LicensureUpdateFormColumnContent(
    state: LicensureUpdateFormContract.FormState.Loaded,
    form: FormScope,
    licensingNumberValidationMessage: String?,
    push: (LicensureUpdateFormContract.Event) -> Unit,
    licensingNumber: MutableState<String>,
    keyboardActions: KeyboardActions,
    dobValidationMessage: String?,
    dob: MutableState<String>,
    ssnValidationMessage: String?,
    ssn: MutableState<String>
) {

    Text(
        text = stringResource(R.string.licensure_validate_info),
        modifier = Modifier.padding(horizontal = defaultPadding()),
        color = MaterialTheme.colors.onSurface,
        style = resolveTextStyle(MaterialTheme.typography.body1)
    )
    HeaderSpacer()

    // Both a null message and a blank message are filtered out, so the error box is composed only
    // when there is visible text to show.
    state.validationMessage?.takeIf(String::isNotBlank)?.let {
        ErrorMessage(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(defaultPadding()),
            error = it
        )
    }

    // Each of these fields is composed only when formConfig marks it required, and its spacer sits
    // inside the same branch. An omitted field therefore leaves no empty gap. For example, if only
    // dob is required, one birth date field and one spacer appear before the address form.
    if (state.formConfig.isRequired(RequiredValidationDataInput.licenseNumber)) {
        // The IME action comes from resolveFieldVisibility for this field's key, while the
        // keyboardActions passed in are shared by the licence number and birth date fields.
        form.LicensingNumberField(
            modifier = Modifier.padding(horizontal = defaultPadding()),
            value = licensingNumber.value,
            additionalErrorText = licensingNumberValidationMessage,
            enabled = !state.isInProgress(),
            shouldShowUrlLookup = state.isShowLicenceNumberUrlLookup(),
            onLookupDefinitionLinkClick = LicensingLinkClicked(push),
            onValueChanged = LicensingNumberChanged(push, licensingNumber),
            keyboardOptions = KeyboardOptions(
                imeAction = state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.licenseNumber)
            ),
            keyboardActions = keyboardActions,
            onFinishTyping = LicensingNumberFieldSet(push)
        )
        FieldSpacer()
    }

    if (state.formConfig.isRequired(RequiredValidationDataInput.dob)) {
        // Edits go through DobChanged, which receives the dob state so the typed value can reach
        // it. DobFieldSet is wired to focus rather than to finishing typing.
        form.BirthDateField(
            modifier = Modifier.padding(horizontal = defaultPadding()),
            value = dob.value,
            errorText = dobValidationMessage,
            enabled = !state.isInProgress(),
            keyboardOptions = KeyboardOptions(
                imeAction = state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.dob)
            ),
            keyboardActions = keyboardActions,
            onValueChange = DobChanged(push, dob),
            onFocus = DobFieldSet(push)
        )
        FieldSpacer()
    }

    if (state.formConfig.isRequired(RequiredValidationDataInput.ssn)) {
        // Unlike the two fields above, this one takes imeAction directly rather than inside
        // KeyboardOptions. Its finish-typing handler is written inline to push a single analytics
        // event.
        form.SocialSecurityNumber(
            modifier = Modifier.padding(horizontal = defaultPadding()),
            value = ssn.value,
            additionalErrorText = ssnValidationMessage,
            enabled = !state.isInProgress(),
            imeAction = state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.ssn),
            onLinkClick = LinkClicked(push),
            onValueChanged = SsnChanged(push, ssn),
            onFinishTyping = {
                push(LicensureUpdateFormContract.Event.Analytics(event = AnalyticsEvent.Credentialing.ProfileLicensureSSNFieldSet))
            },
        )
        FieldSpacer()
    }

    if (state.formConfig.isRequired(RequiredValidationDataInput.jurisdiction_atp)) {
        // Both the selected value and the list of choices go through
        // CoreAddressUiMapper.toStateUi, so they have the same UI type. A null
        // selectedJurisdiction leaves the field with no value.
        form.JurisdictionField(
            modifier = Modifier.padding(horizontal = defaultPadding()),
            value = state.form.selectedJurisdiction?.let(CoreAddressUiMapper::toStateUi),
            enabled = !state.isInProgress(),
            availableValues = state.availableJurisdictions.map(CoreAddressUiMapper::toStateUi),
            onValueChange = AtpStateSelected(push),
            onExpanded = JurisdictionSelectionViewed(push)
        )
        FieldSpacer()
    }

    // Both street lines use the IME action resolved for the street key. The state selector has no
    // entry here.
    val addressFieldsKeyboardActions = AddressKeyboardActions(
        streetOne = KeyboardImeActions(state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.street)),
        streetTwo = KeyboardImeActions(state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.street)),
        city = KeyboardImeActions(state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.city)),
        zipCode = KeyboardImeActions(state.formConfig.resolveFieldVisibility(RequiredValidationDataInput.zip))
    )

    // fieldValidations is null when state.validation is null or has no fields. Otherwise each
    // validation field becomes one AddressFieldValidation holding its name and the messages found
    // for that name. The required flags cover street one, city, state and zip only, so the second
    // street line is never marked required here.
    form.AddressForm(
        modifier = Modifier.padding(horizontal = defaultPadding()),
        // The address fields do not own licensingNumber, dob or ssn, so the current values of
        // all three are sent along when the street field takes focus.
        fieldModifier = Modifier.onFocusChanged(StreetFocused(push, licensingNumber, dob, ssn)),
        fieldSpacer = { FieldSpacer() },
        keyboardActions = addressFieldsKeyboardActions,
        onFormCallback = AddressFormCallback(push),
        addressFormArgs = AddressFormArgs(
            address1 = state.form.selectedStreet,
            address2 = state.form.selectedUnit,
            cityName = state.form.selectedCity,
            selectedState = state.form.selectedState?.let(CoreAddressUiMapper::toStateUi),
            zipCode = state.form.selectedZipCode,
            availableStates = CoreAddressUiMapper.toStateUiList(state.availableStates),
            fieldValidations = state.validation?.let { validation ->
                validation.fields?.map { AddressFieldValidation(it.name, validation.findMessages(it.name)) }
            },
            streetOneRequired = state.formConfig.isRequired(RequiredValidationDataInput.street),
            cityRequired = state.formConfig.isRequired(RequiredValidationDataInput.city),
            stateRequired = state.formConfig.isRequired(RequiredValidationDataInput.state),
            zipCodeRequired = state.formConfig.isRequired(RequiredValidationDataInput.zip),
            enabled = !state.isInProgress(),
        )
    )

    // The comparison with true turns a null message into false, so a missing message and a blank
    // message both hide this error.
    if (state.ssnAlreadyTakenErrorMessage?.isNotBlank() == true) {
        ErrorMessage(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(defaultPadding()),
            error = state.ssnAlreadyTakenErrorMessage
        )
    }

    // No error text is passed in this call, unlike the two error messages above.
    if (state.isUnknownError) {
        ErrorMessage(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(defaultPadding())
        )
    }

    FieldSpacer()

    // The spinner follows isInProgress() and enablement follows form.isValid(), which is taken
    // from the same FormScope the fields above were composed in. SubmitClicked receives the three
    // text states because their values are held outside state.form.
    ProgressButton(
        modifier = Modifier.padding(horizontal = defaultPadding()),
        text = stringResource(R.string.submit),
        loading = state.isInProgress(),
        enabled = form.isValid(),
        onClick = SubmitClicked(push, licensingNumber, dob, ssn)
    )
}
