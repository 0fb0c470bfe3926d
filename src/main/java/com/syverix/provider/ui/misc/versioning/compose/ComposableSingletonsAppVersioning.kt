/*
 * Holds three fixed composable lambdas as singletons, each exposed as a JVM field so callers get
 * the same instance every time. The first draws the update label in a row, resolving the string
 * resource through the current Compose context. The other two draw AppUpgrade inside a box with
 * hard-coded arguments and callbacks that do nothing.
 */
package com.syverix.provider.ui.misc.versioning.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.syverix.provider.R

@Suppress("PrivatePropertyName", "ktlint:standard:property-naming")
object ComposableSingletonsAppVersioning {

    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        with(this) {
            // The string is read from the context that LocalContext supplies at composition time,
            // so it follows the active locale.
            val context = LocalContext.current
            // Only vertical padding is applied (16.dp above and below), because start and end are
            // both zero.
            Text(
                text = context.getString(R.string.update),
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
            )
        }
    }

    @JvmField
    val lambda_2: @Composable BoxScope.() -> Unit = {
        with(this) {
            // This is the required-upgrade case with no server message, so whatever AppUpgrade
            // shows here comes from its own defaults.
            AppUpgrade(
                isRequiredAppUpgrade = true,
                serverMessage = null,
                onClick = {},
                onClose = {},
            )
        }
    }

    @JvmField
    val lambda_3: @Composable BoxScope.() -> Unit = {
        with(this) {
            // This is the optional-upgrade case, and it carries a fixed server message.
            AppUpgrade(
                isRequiredAppUpgrade = false,
                serverMessage = "Please update your app to get the latest and greatest features",
                onClick = {},
                onClose = {},
            )
        }
    }
}
