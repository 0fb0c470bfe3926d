/*
 * Shared callback that takes no arguments and does nothing.
 */
package com.syverix.explore.ui.highlights.compose

@Suppress("FunctionName")
internal object NoOpAction5 : () -> Unit {
    override fun invoke() = Unit
}
