package com.syverix.uiToolkit.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.credentials.model.SpecialtyUi
import com.syverix.uiToolkit.form.address.model.StateUi

/*
 * Rules registered on a FormScope during composition. Each call registers its rules under the
 * field key with the current value, so the form always judges what the field shows now. Error
 * texts come from string resources, which is why the rules are composable.
 */

/** A text that must not be blank. */
@Composable
fun FormScope.registerTextValidation(field: Any, value: String) {
    // Runs on every composition, so the rule tests the value from this composition.
    registerValue(field, value)
    // Text made only of whitespace fails.
    registerValidator("required", field, stringResource(R.string.field_required)) { value.isNotBlank() }
}

/** A selection that must be made. */
@Composable
fun FormScope.registerSelectionValidation(field: Any, value: Any?) {
    registerValue(field, value)
    // Only null fails. Any other value passes, including false, so a "no" answer counts as chosen.
    registerValidator("selected", field, stringResource(R.string.selection_required)) { value != null }
}

/** A state that must be chosen. */
@Composable
fun FormScope.registerStateValidation(field: Any, value: StateUi?) = registerSelectionValidation(field, value)

/** A specialty that must be chosen. */
@Composable
internal fun FormScope.validateSpecialtyField(field: Any, value: SpecialtyUi?) = registerSelectionValidation(field, value)

/** A required text field. */
@Composable
fun FormScope.validateField(field: Any, value: String) = registerTextValidation(field, value)

/** The required-text rules of a plain form field. */
@Composable
fun FormScope.FormValidators(field: Any, value: String) = registerTextValidation(field, value)

/**
 * Same rule as registerTextValidation: the text must not be blank.
 */
@Composable
fun FormScope.validateNotEmpty(field: Any, value: String) = registerTextValidation(field, value)

/**
 * No rule beyond "not blank".
 */
@Composable
fun FormScope.validateName(field: Any, value: String) = registerTextValidation(field, value)

/**
 * No rule about length or content, only "not blank".
 */
@Composable
fun FormScope.validatePassword(field: Any, value: String) = registerTextValidation(field, value)

/**
 * Any non-null choice passes.
 */
@Composable
fun FormScope.validateRelationship(field: Any, value: Any?) = registerSelectionValidation(field, value)

/** A text of exactly [length] characters. */
@Composable
fun FormScope.validateLength(field: Any, value: String, length: Int) {
    registerValue(field, value)
    // Counts characters exactly as typed, without trimming. The required length is passed to the
    // message as its format argument.
    registerValidator("length", field, stringResource(R.string.length_invalid, length)) {
        value.length == length
    }
}

@Composable
fun FormScope.LengthValidator(field: Any, value: String, length: Int) = validateLength(field, value, length)

/** A US phone number: ten digits once formatting characters are removed. */
@Composable
fun FormScope.validatePhone(field: Any, value: String) {
    // Two rules sit under the same field: blank text fails as required, and filled text must then
    // be a valid phone number.
    registerTextValidation(field, value)
    registerValidator("phone", field, stringResource(R.string.invalid_phone_number)) {
        ValidationUtil.isValidPhoneNumber(value)
    }
}

@Composable
fun FormScope.PhoneValidator(field: Any, value: String) = validatePhone(field, value)

/** A Social Security number: nine digits, dashes allowed. */
@Composable
fun FormScope.validateSsn(field: Any, value: String) {
    registerTextValidation(field, value)
    // isValidSsn trims, so spaces around the number are accepted.
    registerValidator("ssn", field, stringResource(R.string.ssn_invalid)) { ValidationUtil.isValidSsn(value) }
}

@Composable
fun FormScope.validateSocialSecurityNumberField(field: Any, value: String) = validateSsn(field, value)

/** A bank account number: 4 to 17 digits. */
@Composable
fun FormScope.validateAccountNumber(field: Any, value: String) {
    registerTextValidation(field, value)
    registerValidator("accountNumber", field, stringResource(R.string.account_number_invalid)) {
        ValidationUtil.isValidAccountNumber(value)
    }
}

/** An ABA routing number: nine digits with a valid check digit. */
@Composable
fun FormScope.validateRoutingNumber(field: Any, value: String) {
    registerTextValidation(field, value)
    registerValidator("routingNumber", field, stringResource(R.string.routing_number_invalid)) {
        ValidationUtil.isValidRoutingNumber(value)
    }
}

/** An optional field: blank or not, it passes; only its value is registered. */
fun validateField(formScope: FormScope, field: Any, value: String) = formScope.registerValue(field, value)

/** An optional field that may hold letters only. */
@Composable
fun validateLettersField(formScope: FormScope, field: Any, value: String) {
    // The value is all letters when empty, so a blank field passes.
    formScope.registerValue(field, value)
    formScope.registerValidator("letters", field, stringResource(R.string.letters_only)) {
        // Letters of any script count. Spaces, hyphens and apostrophes fail.
        value.all { it.isLetter() }
    }
}

/** The vaccination question must be answered, yes or no. */
@Composable
fun validateVaccination(formScope: FormScope, field: Any, vaccinationCompleted: Boolean?) =
    formScope.registerSelectionValidation(field, vaccinationCompleted)

/** A typed signature must not be blank. */
@Composable
fun validateSignature(formScope: FormScope, field: Any, signature: String) =
    formScope.registerTextValidation(field, signature)
