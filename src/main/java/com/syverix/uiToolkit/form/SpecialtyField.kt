/*
 * Wraps an SkDropdown in a FormScope so that the chosen SpecialtyUi is validated, can show an
 * error and is tracked under one key. A selection goes to the caller's onValueChange first, and
 * then onFieldChanged marks the key.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.SkDropdown
import com.syverix.uiToolkit.credentials.model.SpecialtyUi

/**
 * Key that ties validation, error lookup and change tracking to this dropdown.
 */
const val SPECIALTY_FIELD_NAME = "_SpecialtyFormFiled"

@Composable
fun FormScope.SpecialtyField(
    modifier: Modifier = Modifier,
    value: SpecialtyUi?,
    enabled: Boolean = true,
    availableValues: List<SpecialtyUi>,
    onValueChange: (newValue: SpecialtyUi) -> Unit,
    valueTransform: (specialty: SpecialtyUi) -> String = { it.displayName },
    onExpanded: () -> Unit = {},
) {
    // value may be null when nothing is selected yet, and that null is passed on to validation.
    validateSpecialtyField(SPECIALTY_FIELD_NAME, value)

    Column(
        modifier = modifier,
    ) {
        SkDropdown(
            label = stringResource(R.string.specialty),
            value = value,
            options = availableValues,
            onValueChange = {
                onValueChange(it)

                onFieldChanged(SPECIALTY_FIELD_NAME)
            },
            isError = hasError(SPECIALTY_FIELD_NAME),
            errorText = getError(SPECIALTY_FIELD_NAME),
            enabled = enabled,
            valueTransform = valueTransform,
            onExpanded = onExpanded,
        )
    }
}
