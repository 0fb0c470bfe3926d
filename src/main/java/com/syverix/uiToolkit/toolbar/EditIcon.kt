/*
 * Renders an edit-mode toggle whose look depends on the caller's flag: a filled Button with a
 * checkmark while editing, and a plain IconButton with the edit drawable otherwise. Neither branch
 * keeps state. Each click only reports the requested mode through onEditModeChange, so the caller
 * must store that value and pass it back as inEditMode for the control to switch.
 */
package com.syverix.uiToolkit.toolbar

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withResourceTag
import com.syverix.uiToolkit.theme.AppTheme as BasicAppTheme

@Composable
fun EditIcon(inEditMode: Boolean, onEditModeChange: (Boolean) -> Unit) {
    // Both branches tag their Icon with the same edit_icon string id, so a lookup by that tag
    // finds the control in either mode.
    if (inEditMode) {
        // Only contentColor is overridden here. The Icon below reads it through LocalContentColor,
        // so the checkmark is drawn in onPrimary.
        Button(
            colors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.colors.onPrimary,
            ),
            onClick = { onEditModeChange(false) },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = stringResource(id = R.string.done),
                tint = LocalContentColor.current,
                modifier = Modifier.withResourceTag(
                    R.string.edit_icon,
                ),
            )
        }
    } else {
        IconButton(
            onClick = { onEditModeChange(true) },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = stringResource(id = R.string.edit),
                tint = LocalContentColor.current,
                modifier = Modifier.withResourceTag(
                    R.string.edit_icon,
                ),
            )
        }
    }
}

@DayAndNightPreview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun Preview() {
    BasicAppTheme {
        // Previews only the editing branch.
        EditIcon(inEditMode = true) { }
    }
}
