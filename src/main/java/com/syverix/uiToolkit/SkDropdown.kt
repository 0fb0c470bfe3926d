/*
 * A generic Compose picker: a read-only outlined text field shows the chosen option through
 * valueTransform, and focusing it opens a menu listing the options. Expansion follows focus: the
 * field's focus listener sets both the expanded and hasFocus flags, and both picking an item and
 * dismissing the menu clear focus. The field's measured size is kept in state so the menu matches
 * its width. Below the field, an error message takes precedence over helper text.
 */
package com.syverix.uiToolkit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.form.textFieldColors as formTextFieldColors
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalPadding
import com.syverix.uiToolkit.modifier.smallPadding as verticalPadding
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.hintText
import com.syverix.uiToolkit.theme.menuItemText
import com.syverix.uiToolkit.theme.supportingText

/**
 * Holds no selection of its own: a choice is only reported through onValueChange, so the caller
 * must pass it back as value for the field to show it.
 */
@Composable
fun <T> SkDropdown(
    modifier: Modifier = Modifier,
    label: String,
    value: T?,
    options: List<T>,
    onValueChange: (T) -> Unit,
    isError: Boolean = false,
    errorText: String? = null,
    helperText: String? = null,
    helperTextModifier: Modifier = Modifier,
    contentOffset: DpOffset = DpOffset(0.dp, 0.dp),
    enabled: Boolean = true,
    valueTransform: (T) -> String = { it.toString() },
    onExpanded: () -> Unit = {},
    ) {
    var expanded by remember { mutableStateOf(false) }

    // This runs in the composable body, so onExpanded is called on every recomposition while the
    // menu is open, not once per opening.
    if (expanded) {
        onExpanded()
    }

    // Starts at Size.Zero, so the menu width is 0.dp until onGloballyPositioned records the
    // field's real size and triggers recomposition.
    var textFieldSize by remember {
        mutableStateOf(Size.Zero)
    }
    val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    val focus = LocalFocusManager.current
    // Used only to pick the label colour.
    var hasFocus by remember { mutableStateOf(false) }

    Column {
        // A null value shows as an empty field, for example before the first selection.
        val displayValue = value?.let { valueTransform(it) } ?: ""

        // Read-only field: focusing it opens the menu, its measured size sets the menu width
        OutlinedTextField(
            value = displayValue,
            onValueChange = { },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Gaining focus is the only way the menu opens, and losing focus closes it.
                    expanded = it.isFocused
                    hasFocus = it.isFocused
                }
                .onGloballyPositioned { textFieldSize = it.size.toSize() },
            enabled = enabled,
            readOnly = true,
            label = {
                Text(
                    label,
                    color = if (!hasFocus && value == null) {
                        // The label takes the hint colour only while the field is unfocused and
                        // nothing is selected; otherwise Color.Unspecified defers to the field's
                        // own colours.
                        MaterialTheme.colors.hintText
                    } else {
                        Color.Unspecified
                    },
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                )
            },
            isError = isError,
            singleLine = true,
            colors = formTextFieldColors(),
        )
        // orEmpty() treats a null errorText as empty, so the !! below only ever sees a non-empty
        // string; with isError true but no error text, the helper text branch is used instead.
        if (isError && (errorText.orEmpty().isNotEmpty())) {
            Text(
                text = errorText!!,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = horizontalPadding(),
                        vertical = verticalPadding(),
                    ),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.supportingText,
            )
        } else if (!helperText.isNullOrBlank()) {
            // The caller's helperTextModifier comes first in the chain, ahead of the full width
            // and padding.
            Text(
                text = helperText,
                modifier = helperTextModifier.then(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = horizontalPadding(),
                            vertical = verticalPadding(),
                        ),
                ),
                style = MaterialTheme.typography.supportingText,
            )
        }

        // The menu is capped at 80% of the available height, and contentOffset shifts it from its
        // default position relative to the field.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                focus.clearFocus()
            },
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                .fillMaxHeight(0.8f),
            offset = contentOffset,
        ) {
            // An empty options list still opens an empty menu; each item shows the same
            // valueTransform text as the field.
            options.forEach { itemValue ->
                DropdownMenuItem(
                    onClick = {
                        onValueChange(itemValue)
                        focus.clearFocus()
                    },
                ) {
                    // A click does not set expanded itself; clearing focus fires the field's focus
                    // listener, which collapses the menu.
                    Text(valueTransform(itemValue), style = MaterialTheme.typography.menuItemText)
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SkDropdownPreview() {
    // With a null value and no options, the preview shows an empty field with its label in the
    // hint colour.
    AppTheme {
        SkDropdown(
            label = "Label",
            value = null,
            options = emptyList<String>(),
            onValueChange = {},
        )
    }
}
