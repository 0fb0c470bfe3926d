/*
 * Adapts a callback into a no-argument function object; each invocation forwards once to the
 * callback.
 */
package com.syverix.credentialing.oai.accept

internal class ChangeSelectionButtonAction(
    private val onChangeSelectionClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onChangeSelectionClick()
    }
}
