package com.syverix.credentialing.propertycredential

import a2.l_2
import a2.o
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.e_2
import b1.e1_2
import c1.b_2
import com.syverix.uiToolkit.modifier.ModifierExtKt
import i2.c_2

// Composable lambdas shared by the add property credential screen.
object ComposableSingletonsAddPropertyCredentialScreenKt {
    /**
     * Built once and shared, so the lambda identity stays stable across recompositions; the key
     * must not change between builds.
     */
    @JvmField
    var lambda1: (b_2, l_2, Int) -> Unit = c_2.c(-1727628441, false) { _: b_2, composer: l_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.l()) {
            composer.N()
        } else {
            // Trace markers are only emitted when tracing is on; U and T must stay paired.
            if (o.I()) {
                o.U(
                    -1727628441, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$AddPropertyCredentialScreenKt.lambda-1.<anonymous> (AddPropertyCredentialScreen.kt:115)"
                )
            }
            // Adds an empty spacer whose height is the shared list item spacing.
            e1_2.a(g_2.i(e_2.a_5, ModifierExtKt.listItemSpacing(composer, 0)), composer, 0)
            if (o.I()) {
                o.T()
            }
        }
    } as (b_2, l_2, Int) -> Unit

    /**
     * Returns the shared instance rather than a new lambda, so callers compare equal.
     */
    fun getLambda1(): (b_2, l_2, Int) -> Unit {
        return lambda1
    }
}
