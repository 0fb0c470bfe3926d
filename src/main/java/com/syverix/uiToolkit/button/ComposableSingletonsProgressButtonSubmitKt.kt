/*
 * Keeps one composable block, created once in a val, that shows a ProgressButtonSubmit whose click
 * does nothing.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsProgressButtonSubmitKt {
    val lambda1: @Composable (BoxScope.() -> Unit) =
        {
            ProgressButtonSubmit(
                onClick = { },
            )
        }
}
