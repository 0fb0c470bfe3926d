/*
 * Provides a radio button that passes its selection state, click handler, modifier and enabled
 * flag straight to the Material radio button, with colors drawn from the current theme. Two
 * previews render a selected button inside the preview theme.
 */
package com.syverix.uiToolkit.button

import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.theme.mapColorScheme

@Composable
fun SkRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Both the selected and the unselected color come from mapColorScheme() on
    // MaterialTheme.colors, so they follow whatever theme encloses the button.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.mapColorScheme(),
            unselectedColor = MaterialTheme.colors.mapColorScheme()
        )
    )
}

@Composable
fun SkRadioButtonPreview() {
    ShiftKeyComponentDevTheme {
        SkRadioButton(
            selected = true,
            onClick = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SkRadioButtonDark() {
    ShiftKeyComponentDevTheme {
        SkRadioButton(
            selected = true,
            onClick = {}
        )
    }
}
