/*
 * Provides a second singleton () -> Unit object whose invoke does nothing, usable as a no-op
 * click.
 */
package com.syverix.uiToolkit.button

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object ComposableSingletonsSkButtonKtLambda2Click2 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
