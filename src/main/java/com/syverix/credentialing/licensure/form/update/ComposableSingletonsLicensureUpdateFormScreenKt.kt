package com.syverix.credentialing.licensure.form.update

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.credentialing.R
import n1.m1_2
import n1.t1_2

/**
 * Holds the back-icon content as one shared lambda, so each recomposition reuses the same instance
 * instead of allocating a new one.
 */
internal object ComposableSingletonsLicensureUpdateFormScreenKt {
    private val lambda1: @Composable () -> Unit = {
        m1_2.a(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.back),
            tint = t1_2.a.a().g(),
        )
    }

    @JvmStatic
    fun getLambda1(): @Composable () -> Unit = lambda1
}
