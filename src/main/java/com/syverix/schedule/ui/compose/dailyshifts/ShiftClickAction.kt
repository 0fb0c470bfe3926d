/*
 * Binds one shift to a navigation callback, so the pair can be passed around as a no-argument
 * click handler.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import com.syverix.coredomain.model.shift.Shift

class ShiftClickAction(
    val navigateToShiftDetails: Function1<Shift, Unit>,
    val shift: Shift
) :
    Function0<Unit> {
    override fun invoke() {
        navigateToShiftDetails.invoke(shift)
    }
}
