/*
 * Handler of type (Shift) -> Unit that ignores the shift passed in.
 */
package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.shift.Shift

@Suppress("FunctionName")
internal object OnShiftSelected : (Shift) -> Unit {
    override fun invoke(it: Shift) = Unit
}
