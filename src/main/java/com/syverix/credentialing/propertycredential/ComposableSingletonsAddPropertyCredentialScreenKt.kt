/*
 * Holds one shared composable block that draws a vertical spacer as a lazy-list item. It is built
 * once when the object initializes, and both the field and the getter hand out that same instance.
 */
package com.syverix.credentialing.propertycredential

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import com.syverix.uiToolkit.modifier.ModifierExtKt
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas shared by the add property credential screen.
object ComposableSingletonsAddPropertyCredentialScreenKt {
    /**
     * This is a mutable JVM field. The key passed to composableLambdaInstance is repeated in
     * traceEventStart, so trace events match this block's group.
     */
    @JvmField
    var lambda1: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(-1727628441, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Skipping leaves the spacer emitted earlier in place.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1727628441, changed, -1,
                    "com.syverix.credentialing.propertycredential.ComposableSingletons\$AddPropertyCredentialScreenKt.lambda-1.<anonymous> (AddPropertyCredentialScreen.kt:115)"
                )
            }
            // The height comes from listItemSpacing, which is read inside the composition through
            // the current composer.
            Spacer(Modifier.height(ModifierExtKt.listItemSpacing(composer, 0)), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    fun getLambda1(): (LazyItemScope, Composer, Int) -> Unit {
        return lambda1
    }
}
