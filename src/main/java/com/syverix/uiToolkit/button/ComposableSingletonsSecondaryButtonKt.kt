/*
 * Holds four reusable composable blocks, each drawing a SecondaryButton with a no-op click;
 * lambda1 and lambda3 leave enabled unset, while lambda2 and lambda4 pass enabled = false.
 */
package com.syverix.uiToolkit.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletonsSecondaryButtonKt {
    val lambda1: @Composable (BoxScope.() -> Unit) =
        {
            SecondaryButton(
                onClick = {},
            )
        }
    val lambda2: @Composable (BoxScope.() -> Unit) =
        {
            SecondaryButton(
                enabled = false,
                onClick = {},
            )
        }
    /**
     * Same call as lambda1, so lambda3 and lambda4 repeat the enabled and disabled pair of lambda1
     * and lambda2.
     */
    val lambda3: @Composable (BoxScope.() -> Unit) =
        {
            SecondaryButton(
                onClick = {},
            )
        }
    val lambda4: @Composable (BoxScope.() -> Unit) =
        {
            SecondaryButton(
                enabled = false,
                onClick = {},
            )
        }
}
