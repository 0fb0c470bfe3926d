package com.syverix.profile.options.emergencycontacts.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.profile.R
import com.syverix.uiToolkit.SkDropdown
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer

/**
 * Name and phone fields of an emergency contact. A field shows the backend's validation message
 * when there is one, else the form's own error once the user changed the field.
 */
@Composable
fun FormScope.EmergencyContactForm(
    name: String,
    phone: String,
    nameField: Any,
    onNameValueChange: (String) -> Unit,
    phoneField: Any,
    onPhoneValueChange: (String) -> Unit,
    nameValidationMessage: String?,
    phoneValidationMessage: String?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val nameError = nameValidationMessage ?: getError(nameField)
        ClearableTextField(
            label = stringResource(R.string.name),
            value = name,
            onValueChange = {
                onFieldChanged(nameField)
                onNameValueChange(it)
            },
            isError = nameError != null,
            errorText = nameError,
            singleLine = true,
            imeAction = ImeAction.Next,
        )
        MediumVerticalSpacer()
        val phoneError = phoneValidationMessage ?: getError(phoneField)
        ClearableTextField(
            label = stringResource(R.string.phone_number),
            value = phone,
            onValueChange = {
                onFieldChanged(phoneField)
                onPhoneValueChange(it)
            },
            isError = phoneError != null,
            errorText = phoneError,
            singleLine = true,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        )
    }
}

/**
 * The contact's relationship, picked from the options the backend allows.
 */
@Composable
fun FormScope.RelationshipField(
    relationship: EmergencyContactRelationship?,
    relationshipOptions: List<EmergencyContactRelationship>,
    onRelationshipSelected: (EmergencyContactRelationship) -> Unit,
    field: Any,
    relationshipValidationMessage: String?,
) {
    val error = relationshipValidationMessage ?: getError(field)
    SkDropdown(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.relationship),
        value = relationship,
        options = relationshipOptions,
        onValueChange = {
            onFieldChanged(field)
            onRelationshipSelected(it)
        },
        isError = error != null,
        errorText = error,
        valueTransform = { it.value },
    )
}
