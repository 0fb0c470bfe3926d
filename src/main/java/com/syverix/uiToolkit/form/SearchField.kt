/*
 * Shows a search text field with a supporting line under it and, while the caller says it is
 * focused, a list of tappable suggestions. The field keeps its own text state, seeded from text.
 * Edits and item taps update that state and report through onTextChange. Focus is only reported
 * outward through onFocusChange. The list follows the isFocused parameter, so the caller must feed
 * focus back for suggestions to appear.
 */
package com.syverix.uiToolkit.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * A text field that lists the [items] below it while it has focus; tapping an item puts it into
 * the field. The typed text is kept here, starting from [text].
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    searchModifier: Modifier = Modifier,
    searchIconModifier: Modifier = Modifier,
    label: String,
    errorMessage: String,
    helperText: String? = null,
    text: String = "",
    enabled: Boolean = true,
    isError: Boolean = false,
    isFocused: Boolean = false,
    items: List<String>,
    onTextChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onDoneClick: () -> Unit,
) {
    // This local copy lets typed text show at once; remember keeps it across recompositions, so a
    // new text argument reaches it only through the effect below.
    var value by remember { mutableStateOf(text) }
    // Runs when text changes. An empty text never overwrites value, so a caller that resets text
    // to "" leaves the typed text in the field.
    LaunchedEffect(text) { if (text != value && text.isNotEmpty()) value = text }
    Column(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = {
                value = it
                onTextChange(it)
            },
            modifier = searchModifier
                .testTag(label)
                .onFocusChanged { onFocusChange(it.isFocused) },
            enabled = enabled,
            label = { Text(label) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, modifier = searchIconModifier) },
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDoneClick() }),
        )
        // The error message replaces the helper text while isError is set. With no error and a
        // null helper text, no line is drawn.
        val supportingText = if (isError) errorMessage else helperText
        if (supportingText != null) {
            Text(
                text = supportingText,
                style = MaterialTheme.typography.caption,
                color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
                modifier = searchModifier.padding(top = 4.dp),
            )
        }
        // Items are listed as given, with no filtering by the typed text here. The list depends on
        // the isFocused argument, not on the field's own focus event.
        if (isFocused) {
            items.forEach { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled) {
                            // A tap sets the field, reports the item as the new text, then calls
                            // the same done callback as the keyboard's Done action, in that order.
                            value = item
                            onTextChange(item)
                            onDoneClick()
                        }
                        .testTag("search_item_$item")
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }
}
