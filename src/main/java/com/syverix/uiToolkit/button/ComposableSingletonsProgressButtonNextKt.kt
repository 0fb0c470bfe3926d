/*
 * Keeps one composable block, stored in a val so it is built once, showing ProgressButtonNext with
 * an empty trailing lambda.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsProgressButtonNextKt {
    val lambda1: @Composable (BoxScope.() -> Unit) =
        {
            ProgressButtonNext(modifier = Modifier) {
            }
        }
}
