/*
 * Provides a shared composable that draws the ic_back drawable as an icon tinted with the theme's
 * onSurface color and no content description.
 */
package com.syverix.profile.options.personal.item

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.profile.R

internal val lambda1 = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface
    )
}
