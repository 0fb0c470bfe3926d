/*
 * Wraps the help callback as a function object that runs it on each invocation.
 */
package com.syverix.credentialing.oai.accept

internal class NeedHelpAction(
    private val onNeedHelpClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onNeedHelpClick()
    }
}
