/*
 * Draws a jurisdiction picker inside a FormScope: a bold heading, an optional subtitle, and a
 * dropdown of StateUi options. Before drawing, it registers the current value for validation under
 * JURISDICTION_FIELD_NAME. The dropdown then reads the error flag and message back from the scope
 * under that same key. A selection first calls the caller's onValueChange and then notifies the
 * scope through onFieldChanged.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.SkDropdown
import com.syverix.uiToolkit.form.address.model.StateUi
import com.syverix.uiToolkit.modifier.resourceTestTag as resourceTag
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer as SpacersvLargest
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as SpacersvSmall
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold

/**
 * Registration, change notification and error lookup must all use this same string to refer to one
 * field.
 */
const val JURISDICTION_FIELD_NAME = "_JurisdictionFormFiled"

@Composable
fun FormScope.JurisdictionField(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    value: StateUi?,
    enabled: Boolean,
    availableValues: List<StateUi>,
    onValueChange: (StateUi) -> Unit,
    valueTransform: (StateUi) -> String = { it.name },
    onExpanded: () -> Unit = {},
) {
    registerStateValidation(JURISDICTION_FIELD_NAME, value)

    Column(modifier) {
        Text(
            stringResource(id = R.string.jurisdiction),
            style = MaterialTheme.typography.skSubtitleBold,
            color = MaterialTheme.colors.onSurface,
        )
        // Without a subtitle, one large gap separates the heading from the dropdown. With a
        // subtitle, small gaps sit on both sides of the subtitle text.
        if (subtitle == null) {
            SpacersvLargest()
        } else {
            SpacersvSmall()
            Text(
                subtitle,
                style = MaterialTheme.typography.skSubtitle,
                color = MaterialTheme.colors.onSurface,
            )
            SpacersvSmall()
        }
        // The label and the test tag both come from R.string.state. valueTransform defaults to
        // StateUi.name and is passed straight to the dropdown.
        SkDropdown(
            modifier = Modifier.resourceTag(R.string.state),
            label = stringResource(id = R.string.state),
            value = value,
            options = availableValues,
            onValueChange = {
                onValueChange(it)
                onFieldChanged(JURISDICTION_FIELD_NAME)
            },
            isError = hasError(JURISDICTION_FIELD_NAME),
            errorText = getError(JURISDICTION_FIELD_NAME),
            enabled = enabled,
            valueTransform = valueTransform,
            onExpanded = onExpanded,
        )
    }
}
