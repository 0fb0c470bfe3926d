/*
 * Holds composable lambdas for the mailing-address update screen in mutable singleton properties,
 * each read back through a getter that returns whatever the property holds at that moment.
 */
package com.syverix.profile.options.personal.address

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syverix.profile.R
import com.syverix.uiToolkit.loading.SkLoadingFullContent
import com.syverix.uiToolkit.theme.skButton

@Suppress("ktlint:standard:class-naming", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsUpdateMailingAddressScreen {
    // Label of the save button
    var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.save),
            style = MaterialTheme.typography.skButton,
        )
    }

    // Content shown while the screen is loading
    var `lambda-2`: @Composable (PaddingValues) -> Unit = {
        SkLoadingFullContent()
    }

    // Empty row content
    var `lambda-3`: @Composable RowScope.() -> Unit = {}

    /**
     * Reads the property at call time, so reassigning lambda-1 changes what later callers receive.
     */
    fun getLambda1(): @Composable RowScope.() -> Unit {
        return `lambda-1`
    }

    /**
     * The default lambda ignores the padding it is given and draws the full loading content.
     */
    fun getLambda2(): @Composable (PaddingValues) -> Unit {
        return `lambda-2`
    }

    fun getLambda3(): @Composable RowScope.() -> Unit {
        return `lambda-3`
    }
}
