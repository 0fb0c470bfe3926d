/*
 * Immutable display row with a numeric id and primary text, where secondary text, icon and tint
 * default to null.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class ListItem(
    val id: Long,
    val primaryText: String,
    val secondaryText: String? = null,
    val icon: ImageVector? = null,
    val iconTint: Color? = null,
)
