/*
 * Shift click callback that ignores the shift it receives and performs no action.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import com.syverix.coredomain.model.shift.Shift
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object OnShiftClicked : (Shift) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: Shift): Unit {
    }
}
