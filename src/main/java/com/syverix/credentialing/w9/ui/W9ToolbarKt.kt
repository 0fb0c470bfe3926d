/*
 * Draws the W9 form's top bar with its title and a back icon, and passes the icon's click straight
 * to the caller's callback. A preview wraps it in the dev preview theme with a no-op callback.
 */
package com.syverix.credentialing.w9.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.toolbar.Toolbar

@Composable
internal fun W9Toolbar(onToolbarBackButtonClick: () -> Unit) = Toolbar(
    title = stringResource(R.string.w9_form_title),
    navigationIcon = {
        IconButton(
            onClick = onToolbarBackButtonClick,
        ) {
            // The tint comes from MaterialTheme.colors, so it follows whichever theme encloses the
            // toolbar, such as the preview theme.
            Icon(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = stringResource(id = R.string.back),
                tint = MaterialTheme.colors.onSurface,
            )
        }
    }
)

@ExcludeFromJacocoGeneratedReport
@Composable
private fun W9ToolbarPreview() {
    ShiftKeyComponentDevTheme {
        W9Toolbar(
            onToolbarBackButtonClick = {},
        )
    }
}
