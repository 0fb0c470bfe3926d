/*
 * Wraps the Material Switch so that the checked thumb uses the theme's accent color and the
 * unchecked thumb uses its inactive color, with all other colors left at the Material defaults. It
 * keeps no state of its own: it shows the checked value as passed and sends each toggle to
 * onCheckedChange, so the caller must update checked. The two previews render the checked and
 * unchecked looks inside the app theme.
 */
package com.syverix.uiToolkit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.AppTheme as ShiftKeyTheme
import com.syverix.uiToolkit.theme.accentColor
import com.syverix.uiToolkit.theme.inactiveColor

/**
 * SkSwitch as example of how to apply defaults to the [Switch]
 */
@Suppress("unused")
@Composable
fun SkSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            //ON
            checkedThumbColor = MaterialTheme.colors.accentColor,
            //OFF
            uncheckedThumbColor = MaterialTheme.colors.inactiveColor,
        )
    )
}

@Suppress("unused")
@Composable
private fun SkSwitchPreview() {
    ShiftKeyTheme {
        Surface {
            // The onCheckedChange handler ignores the toggle, so this preview stays checked when
            // tapped.
            SkSwitch(checked = true, onCheckedChange = {})
        }
    }
}

@Suppress("unused")
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SkSwitchPreviewDark() {
    ShiftKeyTheme {
        Surface {
            SkSwitch(checked = false, onCheckedChange = {})
        }
    }
}
