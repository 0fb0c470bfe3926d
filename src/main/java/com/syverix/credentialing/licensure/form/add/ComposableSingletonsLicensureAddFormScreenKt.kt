/*
 * Holds one shared composable lambda that draws the back icon in the theme's onSurface colour,
 * with the back string as its accessibility description.
 */
package com.syverix.credentialing.licensure.form.add

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

internal object ComposableSingletonsLicensureAddFormScreenKt {
    // Back navigation icon
    val lambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_back
            ),
            contentDescription = stringResource(
                id = R.string.back
            ),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
