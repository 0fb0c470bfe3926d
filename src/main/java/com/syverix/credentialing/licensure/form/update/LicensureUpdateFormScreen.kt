/*
 * Builds the Compose UI for editing licensure details, which shows either the input form or a
 * full-screen street address search. The screen entry point wraps everything in the app theme and
 * a scaffold whose top bar receives the back handler. It sends every user action out as an Event
 * through the single push callback. The form keeps its text inputs in saveable local state, seeded
 * once from the loaded form, and reads a validation message per field from the loaded state. The
 * address search seeds its own street text from the same loaded form, focuses the field on entry
 * and passes the typed text to the suggestion list as its query.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.R
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput
import com.syverix.credentialing.domain.model.licensure.testData.buildLicensureInfo
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormConfig
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.FormState
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.Form
import com.syverix.uiToolkit.list.AddressSuggestionList as addressSuggestionList
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.theme.AppTheme as Theme

/**
 * Shows an editable street field above a suggestion list. Typing, the keyboard Done action and
 * suggestion taps each leave this composable through handler objects built around push, and the
 * text handler also gets the local state so it can update it.
 */
@Composable
internal fun LicensureUpdateAddressSuggestions(
    suggestions: FormState.AddressSuggestions,
    push: (Event) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // The street text is created once per entry into composition from the loaded form; with no key
    // on remember, later changes to suggestions.loaded do not reset what the user has typed.
    val streetText = remember {
        createStreetTextState(suggestions.loaded)
    }

    // Keyed on Unit, the effect runs once when the composable enters composition, so focus is
    // requested when the search opens and not again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    VerticalScrollableColumn(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.padding(defaultPadding())) {
            ClearableTextField(
                label = stringResource(R.string.address_1),
                value = streetText.streetText,
                modifier = Modifier.focusRequester(focusRequester = focusRequester),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = AddressSuggestionStreetConfirmed(push)),
                onValueChange = AddressSuggestionStreetTextChanged(push, streetText),
            )
        }

        // The list gets the current typed text as its search query; when suggestions is null, null
        // is passed through and no mapping is done.
        addressSuggestionList(
            searchQuery = streetText.streetText.text,
            addressSuggestions = suggestions.suggestions?.let { CoreAddressUiMapper.toUi(it) },
            onSuggestionClick = AddressSuggestionClicked(push),
        )
    }
}

/**
 * Places the cursor at the end of the stored street. For example, "12 Main St" (10 characters)
 * gives a collapsed selection at 10, so typing continues after the existing text.
 */
@Suppress("DEPRECATION")
private fun createStreetTextState(
    loaded: FormState.Loaded,
): MutableState<TextFieldValue> {
    return mutableStateOf(
        TextFieldValue(
            loaded.form.selectedStreet,
            TextRange(loaded.form.selectedStreet.length),
        )
    )
}

/**
 * Reads and writes the state's value; reading it during composition subscribes the caller to later
 * changes.
 */
private var MutableState<TextFieldValue>.streetText: TextFieldValue
    get() = this.value
    set(value) {
        this.value = value
    }

/**
 * Lays out the licensure form from the loaded state, holding the licensing number, date of birth
 * and SSN locally while the column content renders the fields and reports changes through push.
 */
@Composable
internal fun LicensureUpdateForm(
    loaded: FormState.Loaded,
    push: (Event) -> Unit,
) {
    val localFocusManager = LocalFocusManager.current
    val keyboardActions = KeyboardActions(onDone = { localFocusManager.clearFocus() })
    // Each lookup yields null when loaded.validation is null, that is, when no validation result
    // is present.
    val dobValidationMessage = loaded.validation?.findMessages(Field.DOB.key)
    val ssnValidationMessage = loaded.validation?.findMessages(Field.SSN.key)
    val licensingNumberValidationMessage = loaded.validation?.findMessages(Field.LICENSE_NUMBER.key)
    // rememberSaveable keeps typed values across recomposition and configuration change; the
    // initializers run only the first time, so newer loaded.form values do not overwrite user
    // input.
    val licensingNumber = rememberSaveable { mutableStateOf(loaded.form.selectedLicensingNumber) }
    val dob = rememberSaveable { mutableStateOf(loaded.form.selectedDob) }
    val ssn = rememberSaveable { mutableStateOf(loaded.form.selectedSsn) }

    // Form receives the current values of the three local inputs rather than the loaded ones, and
    // this@Form below hands the Form's receiver scope to the column content.
    Form(loaded.form, licensingNumber.licensingNumber, dob.dob, ssn.ssn) {

        VerticalScrollableColumn(modifier = Modifier.padding(vertical = defaultPadding())) {
            LicensureUpdateFormColumnContent(
                loaded,
                this@Form,
                licensingNumberValidationMessage,
                push,
                licensingNumber,
                keyboardActions,
                dobValidationMessage,
                dob,
                ssnValidationMessage,
                ssn,
            )
        }
    }
}

/**
 * Returns Done for the field that isLastRequiredField reports as last, and Next for every other
 * field. The keyboard therefore advances from field to field and finishes on the final required
 * input.
 */
internal fun FormConfig.resolveFieldVisibility(field: RequiredValidationDataInput): ImeAction {
    return when {
        isLastRequiredField(field) -> ImeAction.Done
        else -> ImeAction.Next
    }
}

/**
 * Same value accessor as streetText, for the licensing number state.
 */
private var MutableState<String>.licensingNumber: String
    get() = this.value
    set(value) {
        this.value = value
    }

/**
 * Value accessor for the date of birth state.
 */
private var MutableState<String>.dob: String
    get() = this.value
    set(value) {
        this.value = value
    }

/**
 * Value accessor for the SSN state.
 */
private var MutableState<String>.ssn: String
    get() = this.value
    set(value) {
        this.value = value
    }

/**
 * Entry point that applies the theme and a scaffold with the top bar, then hands state and push to
 * RenderFormState for the body.
 */
@Suppress("LongMethod")
@Composable
internal fun LicensureUpdateFormScreen(
    state: FormState,
    push: (Event) -> Unit,
    onBackButtonClick: () -> Unit,
) {
    Theme {
        Scaffold(
            topBar = { LicensureUpdateFormTopBar(onBackButtonClick = onBackButtonClick) },
            backgroundColor = MaterialTheme.colors.background,
        ) {
            // Shows the form or the street address suggestions, depending on the current state
            RenderFormState(state, push)
        }
    }
}

/**
 * Preview with all eight required inputs, no validation result, no errors and empty state and
 * jurisdiction lists.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true,)
private fun LicensureUpdateFormScreenPreview_AllFields() {
    val licenseInfo = buildLicensureInfo().copy(
        requiredValidationData = listOf(
            RequiredValidationDataInput.dob,
            RequiredValidationDataInput.street,
            RequiredValidationDataInput.city,
            RequiredValidationDataInput.zip,
            RequiredValidationDataInput.licenseNumber,
            RequiredValidationDataInput.state,
            RequiredValidationDataInput.ssn,
            RequiredValidationDataInput.jurisdiction_atp,
        )
    )
    LicensureUpdateFormScreen(
        state = FormState.Loaded(
            licensureInfo = licenseInfo,
            inProgress = false,
            validation = null,
            ssnAlreadyTakenErrorMessage = null,
            availableStates = emptyList(),
            availableJurisdictions = emptyList(),
        ),
        push = { },
        onBackButtonClick = { },
    )
}

/**
 * Same inputs as the first preview, with ssnAlreadyTakenErrorMessage set so the SSN-in-use message
 * renders.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true,)
private fun LicensureUpdateFormScreenPreview_SnnAlreadyTaken() {
    val licenseInfo = buildLicensureInfo().copy(
        requiredValidationData = listOf(
            RequiredValidationDataInput.dob,
            RequiredValidationDataInput.street,
            RequiredValidationDataInput.city,
            RequiredValidationDataInput.zip,
            RequiredValidationDataInput.licenseNumber,
            RequiredValidationDataInput.state,
            RequiredValidationDataInput.ssn,
            RequiredValidationDataInput.jurisdiction_atp,
        )
    )
    LicensureUpdateFormScreen(
        state = FormState.Loaded(
            licensureInfo = licenseInfo,
            inProgress = false,
            validation = null,
            ssnAlreadyTakenErrorMessage = "SSN already in use.",
            availableStates = emptyList(),
            availableJurisdictions = emptyList(),
        ),
        push = { },
        onBackButtonClick = { },
    )
}

/**
 * Same inputs, with isUnknownError set to true; the other previews leave that parameter at its
 * default.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true,)
private fun LicensureUpdateFormScreenPreview_isUnknownError() {
    val licenseInfo = buildLicensureInfo().copy(
        requiredValidationData = listOf(
            RequiredValidationDataInput.dob,
            RequiredValidationDataInput.street,
            RequiredValidationDataInput.city,
            RequiredValidationDataInput.zip,
            RequiredValidationDataInput.licenseNumber,
            RequiredValidationDataInput.state,
            RequiredValidationDataInput.ssn,
            RequiredValidationDataInput.jurisdiction_atp,
        )
    )
    LicensureUpdateFormScreen(
        state = FormState.Loaded(
            licensureInfo = licenseInfo,
            inProgress = false,
            isUnknownError = true,
            validation = null,
            ssnAlreadyTakenErrorMessage = null,
            availableStates = emptyList(),
            availableJurisdictions = emptyList(),
        ),
        push = { },
        onBackButtonClick = { },
    )
}
