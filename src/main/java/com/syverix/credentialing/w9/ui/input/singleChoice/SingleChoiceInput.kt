/*
 * Shows one wizard step where the user picks a single value from a list, inside W9WizzardScaffold.
 * A heading comes from the label resource, and each option becomes a RadioButtonRow whose text and
 * test tag come from labelBuilder. A tap does not change any local state. It pushes the event from
 * pushEventBuilder, and the caller passes the new value back in as selected. Next is enabled only
 * while selected is non-null.
 */
package com.syverix.credentialing.w9.ui.input.singleChoice

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.w9.W9FormContract
import com.syverix.credentialing.w9.model.W9FormStep
import com.syverix.credentialing.w9.ui.W9WizzardScaffold
import com.syverix.uiToolkit.list.RadioButtonRow
import com.syverix.uiToolkit.modifier.defaultPadding as contentHorizontalPadding
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.modifier.smallPadding as rowVerticalPadding
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.theme.bodyStyle

@Composable
fun <T> SingleChoiceInput(
    state: W9FormStep,
    selected: T?,
    options: List<T>,
    push: (W9FormContract.Event) -> Unit,
    pushEventBuilder: (T) -> W9FormContract.Event,
    labelBuilder: @Composable (T) -> Int,
    label: Int,
) = W9WizzardScaffold(
    step = state,
    push = push,
    isNextEnabled = { selected != null },
) {
    VerticalSpacer()
    // The heading is tagged with its own label resource id, so tests can find it the same way they
    // find the option rows.
    Text(
        text = stringResource(id = label),
        style = MaterialTheme.typography.bodyStyle,
        color = MaterialTheme.colors.onSurface,
        modifier = Modifier
            .padding(horizontal = contentHorizontalPadding())
            .resourceTestTag(label),
    )

    VerticalSpacer()

    // Rows keep the order of options. A row shows as checked when its value equals selected by ==,
    // so at most one row is checked if the options are distinct.
    options.forEach { value ->
        // The option's description resource also tags its row.
        val descriptionResId = labelBuilder(value)
        // The click pushes an event even when the row is already selected, so the receiver gets
        // repeat selections too.
        RadioButtonRow(
            selected = selected == value,
            onClick = { push(pushEventBuilder(value)) },
            modifier = Modifier
                .resourceTestTag(descriptionResId)
                .padding(vertical = rowVerticalPadding()),
            content = {
                Text(stringResource(id = labelBuilder(value)))
            },
        )
    }
}
