/*
 * Declares a singleton () -> Unit object whose invoke does nothing, usable as an empty click
 * handler.
 */
package com.syverix.uiToolkit.button

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object ComposableSingletonsSkButtonKtLambda2Click1 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
