/*
 * Holds two composable lambdas that are built once and then reused: a back icon from a drawable
 * and the filled Material edit icon, both tinted with onSurface.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R

/**
 * Only the edit icon has a localized content description. The back icon passes null, so it has no
 * accessibility label of its own.
 */
object ComposableSingletonsUpdatePaymentMethodScreenKt {
    // Back navigation icon
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }

    // Edit icon
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = stringResource(R.string.edit),
            tint = MaterialTheme.colors.onSurface,
        )
    }
}
