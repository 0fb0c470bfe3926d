/*
 * Holds two composable lambdas that are built once and then reused. The first is a back icon from
 * a drawable, tinted with the theme's onSurface colour and given no content description. The
 * second is a localized save label in the skButton type style.
 */
package com.syverix.profile.options.personal.payment.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.theme.skButton

/**
 * lambda-2 takes a RowScope receiver, so it can be passed where row-scoped slot content is
 * expected, such as a button's content, while lambda-1 takes none.
 */
object ComposableSingletonsUpdateDirectDepositScreenKt {
    // Back navigation icon
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface,
        )
    }

    // Content of the save text button
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save),
            style = MaterialTheme.typography.skButton,
        )
    }
}
