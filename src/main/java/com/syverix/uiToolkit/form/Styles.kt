/*
 * Builds the color set for Material text fields in this toolkit by passing every parameter of
 * textFieldColors by name to TextFieldDefaults.textFieldColors. Defaults are read from
 * MaterialTheme.colors and from the theme's border-color helpers, so the result follows the theme
 * that encloses the caller. Each disabled color defaults to its enabled counterpart with its alpha
 * set to disabledAlpha, so changing one base color also changes its disabled form unless that form
 * is passed too.
 */
package com.syverix.uiToolkit.form

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import com.syverix.uiToolkit.theme.disabledBorderColor
import com.syverix.uiToolkit.theme.unfocusedBorderColor

/**
 * Composable because the default values read MaterialTheme.colors and the call it makes is also
 * composable. Defaults are evaluated in parameter order, so a default may use any parameter above
 * it. For example, passing textColor = Red and disabledAlpha = 0.3f gives disabledTextColor = Red
 * at alpha 0.3. The alpha is replaced, not multiplied: the leading icon default has alpha 0.54,
 * but its disabled form has alpha disabledAlpha, not 0.54 × disabledAlpha.
 */
@androidx.compose.runtime.Composable
fun textFieldColors(
    textColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.primary,
    disabledAlpha: Float = ContentAlpha.disabled,
    disabledTextColor: androidx.compose.ui.graphics.Color = textColor.copy(alpha = disabledAlpha),
    backgroundColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    cursorColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.primary,
    errorCursorColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.error,
    focusedIndicatorColor: androidx.compose.ui.graphics.Color = unfocusedBorderColor(MaterialTheme.colors),
    unfocusedIndicatorColor: androidx.compose.ui.graphics.Color = disabledBorderColor(MaterialTheme.colors),
    disabledIndicatorColor: androidx.compose.ui.graphics.Color = unfocusedIndicatorColor.copy(alpha = disabledAlpha),
    errorIndicatorColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.error,
    leadingIconColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
    disabledLeadingIconColor: androidx.compose.ui.graphics.Color = leadingIconColor.copy(alpha = disabledAlpha),
    errorLeadingIconColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.error,
    trailingIconColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.onSurface.copy(alpha = 0.54f),
    disabledTrailingIconColor: androidx.compose.ui.graphics.Color = trailingIconColor.copy(alpha = disabledAlpha),
    errorTrailingIconColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.error,
    focusedLabelColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.primary,
    unfocusedLabelColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.primary,
    disabledLabelColor: androidx.compose.ui.graphics.Color = unfocusedLabelColor.copy(alpha = disabledAlpha),
    errorLabelColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.error,
    placeholderColor: androidx.compose.ui.graphics.Color = MaterialTheme.colors.onSurface.copy(
        alpha = ContentAlpha.medium),
    disabledPlaceholderColor: androidx.compose.ui.graphics.Color = placeholderColor.copy(alpha = disabledAlpha)
): androidx.compose.material.TextFieldColors {
    // Every parameter is passed by name, so their order here does not matter. A parameter added to
    // this function has no effect until it is also passed on in this call.
    return TextFieldDefaults.textFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        backgroundColor = backgroundColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        placeholderColor = placeholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor,
        leadingIconColor = leadingIconColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        errorLeadingIconColor = errorLeadingIconColor,
        trailingIconColor = trailingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        errorTrailingIconColor = errorTrailingIconColor
    )
}
