/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.syverix.invoicing.compose

internal object EmptyErrorDialogAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
