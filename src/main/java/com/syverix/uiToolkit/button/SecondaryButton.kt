/*
 * Draws a secondary-style button: SkButton in surface colors with skButton-styled text, centered
 * inside a Box that takes the caller's modifier. Four themed previews show it with the default
 * enabled value and with enabled = false.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.theme.AppTheme as Theme
import com.syverix.uiToolkit.theme.skButton

/**
 * buttonText defaults to the localized continue_action string, read during composition, so callers
 * need pass only onClick. enabled goes to SkButton unchanged.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    buttonText: String = stringResource(id = R.string.continue_action),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The caller's modifier is applied to this Box, not to the button. A constraint such as
    // fillMaxWidth therefore widens the Box, while the button stays centered at its content size.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        SkButton(
            onClick = onClick,
            modifier = Modifier
                .wrapContentSize(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface
            ),
            content = {
                Text(
                    text = buttonText,
                    style = MaterialTheme.typography.skButton
                )
            }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Suppress("FunctionNaming")
@Composable
fun SecondaryButtonPreview() {
    Theme {
        SecondaryButton(
            onClick = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Suppress("FunctionNaming")
@Composable
fun SecondaryButtonPreviewDark() {
    Theme {
        SecondaryButton(
            onClick = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Suppress("FunctionNaming")
@Composable
fun SecondaryButtonPreviewDisabled() {
    Theme {
        SecondaryButton(
            onClick = {},
            enabled = false
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Suppress("FunctionNaming")
@Composable
fun SecondaryButtonPreviewDisabledDark() {
    Theme {
        SecondaryButton(
            onClick = {},
            enabled = false
        )
    }
}
