/*
 * Click callback for a ScheduleSegmentedDatedShiftCollection that ignores its argument and does
 * nothing, so passing it gives collection clicks no effect.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object OnCollectionClicked : (ScheduleSegmentedDatedShiftCollection) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: ScheduleSegmentedDatedShiftCollection): Unit {
    }
}
