/*
 * Holds this policy screen's back-icon slot as a single object-level composable lambda, so the
 * same instance is reused across recompositions.
 */
package com.syverix.credentialing.oai

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

@Suppress("ClassName")
internal object OAISKPolicyScreenSingletons {
    /**
     * Back icon with a localized description and the theme's primary tint.
     */
    val lambda_1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colors.primary,
        )
    }
}
