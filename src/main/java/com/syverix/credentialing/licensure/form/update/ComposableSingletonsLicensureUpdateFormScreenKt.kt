/*
 * Keeps one composable lambda that draws the back icon, tinted with the theme's onSurface color
 * and labelled with the back string, so one instance is reused.
 */
package com.syverix.credentialing.licensure.form.update

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R

internal object ComposableSingletonsLicensureUpdateFormScreenKt {
    private val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            tint = MaterialTheme.colors.onSurface,
        )
    }

    /**
     * Exposes the stored lambda as a static getter, and each call returns that same instance.
     */
    @JvmStatic
    fun getLambda1(): @Composable () -> Unit = lambda1
}
