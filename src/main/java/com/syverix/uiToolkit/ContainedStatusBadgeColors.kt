/*
 * Holds the four colors of a contained status badge behind private properties, read only through
 * the getter functions.
 */
package com.syverix.uiToolkit

import androidx.compose.ui.graphics.Color

data class ContainedStatusBadgeColors(
    private val backgroundColor: Color,
    private val textColor: Color,
    private val borderColor: Color,
    private val iconTintColor: Color,
) {
    fun getBackgroundColor(): Color = backgroundColor

    fun getBorderColor(): Color = borderColor

    fun getIconTintColor(): Color = iconTintColor

    fun getTextColor(): Color = textColor
}
