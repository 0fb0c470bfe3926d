/*
 * Wraps a callback as a function object that runs it on each invocation.
 */
package com.syverix.credentialing.oai.accept

internal class ChangeSelectionAction(
    private val onChangeSelectionClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onChangeSelectionClick()
    }
}
