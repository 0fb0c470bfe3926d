package com.syverix.profile.options.personal.payment.update

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import o1.c_2
import s1.g_2

/**
 * Holds the icon lambdas for the payment method screen as singletons, so recomposition reuses
 * them.
 */
object ComposableSingletonsUpdatePaymentMethodScreenKt {
    // Back navigation icon
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.g(),
        )
    }

    // Edit icon
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = g_2.a(c_2.b_2.a),
            contentDescription = stringResource(R.string.edit),
            tint = MaterialTheme.colors.g(),
        )
    }
}
