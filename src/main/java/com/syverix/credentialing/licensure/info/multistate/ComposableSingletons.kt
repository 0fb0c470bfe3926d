/*
 * Back-arrow icon content, defined once as a composable lambda, drawing ic_back with a localized
 * back description, tinted with the theme's onSurface colour.
 */
package com.syverix.credentialing.licensure.info.multistate

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = stringResource(R.string.back),
        tint = MaterialTheme.colors.onSurface
    )
}
