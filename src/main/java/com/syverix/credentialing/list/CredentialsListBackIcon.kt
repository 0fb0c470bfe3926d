/*
 * Draws the back icon with a localized back content description and the theme's onSurface tint.
 */
package com.syverix.credentialing.list

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

@Composable
internal fun CredentialsListBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_back),
        contentDescription = stringResource(id = R.string.back),
        tint = MaterialTheme.colors.onSurface
    )
}
