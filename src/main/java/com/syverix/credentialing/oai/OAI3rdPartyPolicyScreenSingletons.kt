/*
 * Keeps composable icon slots as vals on an object, so each screen reuses one lambda instance and
 * does not create a new one on each recomposition.
 */
package com.syverix.credentialing.oai

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

@Suppress("ClassName")
internal object OAI3rdPartyPolicyScreenSingletons {

    /**
     * A back icon whose description comes from a string resource and whose tint is the theme's
     * primary color.
     */
    val lambda_1: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colors.primary,
        )
    }

    /**
     * An info icon with a null contentDescription, so accessibility services treat it as
     * decorative; lambda_3 below draws the same icon.
     */
    val lambda_2: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null
        )
    }

    val lambda_3: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null
        )
    }
}
