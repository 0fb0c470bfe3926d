/*
 * Semantics block that sets the receiver's designInfoProvider to the given Measurer, so the
 * layout's measurement data can be reached through semantics.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        receiver.designInfoProvider = measurer
    }
}
