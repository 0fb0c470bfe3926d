/*
 * Draws the emergency-contact form's inputs inside a FormScope: name and phone text fields, and a
 * read-only drop-down for the relationship. Each input's error text takes the message passed in
 * from the backend's validation first, and otherwise the scope's own error for that field. Every
 * change first reports the field to the scope with onFieldChanged and then hands the value to the
 * caller. The caller therefore owns the values, and the scope only tracks field errors.
 */
package com.syverix.profile.options.emergencycontacts.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.profile.R
import com.syverix.uiToolkit.form.ClearableTextField
import com.syverix.uiToolkit.form.FormScope
import com.syverix.uiToolkit.modifier.resourceTestTag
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
        // The backend message wins. With both null, the field shows no error and isError is false.
        val nameError = nameValidationMessage ?: getError(nameField)
        // On every keystroke the scope is told of the change before the caller receives the new
        // value.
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
        // Same rule as the name field; the phone field uses the phone keyboard and Done as its
        // action.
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
 * The contact's relationship, picked from the options the backend allows in a drop-down menu.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FormScope.RelationshipField(
    relationship: EmergencyContactRelationship?,
    relationshipOptions: List<EmergencyContactRelationship>,
    onRelationshipSelected: (EmergencyContactRelationship) -> Unit,
    field: Any,
    relationshipValidationMessage: String?,
) {
    // Same backend-first rule as the text fields.
    val error = relationshipValidationMessage ?: getError(field)
    // Whether the menu is open; remembered across recompositions and local to this field.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }) {
        // Read-only with an empty onValueChange, so the value changes only by picking a menu item.
        // With no relationship chosen, it shows an empty string.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth().resourceTestTag(R.string.relationship),
            value = relationship?.value.orEmpty(),
            onValueChange = {},
            readOnly = true,
            label = { Text(stringResource(R.string.relationship)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = error != null,
        )
        // Dismissing closes the menu without reporting a change.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Picking an option closes the menu, marks the field changed and passes the option up.
            // The shown value updates once the caller passes it back in.
            relationshipOptions.forEach { option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onFieldChanged(field)
                    onRelationshipSelected(option)
                }) {
                    Text(option.value)
                }
            }
        }
    }
    // The text field only gets isError, so the message itself is drawn below it as an
    // error-colored caption.
    if (error != null) {
        Text(text = error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    }
}
