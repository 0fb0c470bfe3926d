/*
 * Wraps the Material Checkbox so that both its checked and unchecked colors use the theme's
 * success color. It also has light and dark previews, which show a checked box inside AppTheme.
 */
package com.syverix.uiToolkit

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.successColor

/**
 * The interaction source is remembered, so press state survives recomposition. The default no-op
 * callback leaves the box clickable, while passing null makes it display-only.
 */
@Composable
fun SkCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onCheckedChange: ((Boolean) -> Unit)? = {}
) = Checkbox(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    colors = CheckboxDefaults.colors(
        checkedColor = MaterialTheme.colors.successColor,
        uncheckedColor = MaterialTheme.colors.successColor
    )
)

/**
 * Light-mode preview showing the checked state.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SkCheckboxPreview() {
    AppTheme {
        SkCheckbox(
            checked = true,
        )
    }
}

/**
 * The same preview in night mode, for checking the success color against a dark background.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
    showSystemUi = true
)
@Composable
fun SkCheckboxPreviewDark() {
    AppTheme {
        SkCheckbox(
            checked = true,
        )
    }
}
