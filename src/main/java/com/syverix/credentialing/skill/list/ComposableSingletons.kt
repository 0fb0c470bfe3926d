/*
 * Holds one shared composable lambda that draws the Material delete icon, labelled with the
 * localized delete string and tinted with the theme's onSurface colour, so the tint follows the
 * active colour scheme.
 */
package com.syverix.credentialing.skill.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$SkillListScreenKt` {
    // Delete icon shown in the swipe-to-delete background
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.delete),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
