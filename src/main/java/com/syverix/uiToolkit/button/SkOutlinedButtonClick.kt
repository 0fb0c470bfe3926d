/*
 * Wraps a no-argument click callback in a function object whose invoke forwards straight to it.
 */
package com.syverix.uiToolkit.button

private class SkOutlinedButtonClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
