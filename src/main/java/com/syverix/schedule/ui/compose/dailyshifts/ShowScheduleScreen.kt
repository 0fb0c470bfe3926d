/*
 * Column-scoped content lambda that draws ScheduleScreen inside the caller's ColumnScope using the
 * stored view state.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.syverix.coredomain.model.profile.Attendance
import com.syverix.coredomain.model.profile.testData.accountTestData
import com.syverix.schedule.ui.ScheduleViewState
import com.syverix.schedule.ui.compose.ScheduleScreen

internal class ShowScheduleScreen(
    private val scheduleViewState: ScheduleViewState,
) : (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scheduledShifts: ColumnScope, composer: Composer, changed: Int) {
        // The account comes from accountTestData with its attendance replaced by a fixed
        // Attendance value, so the screen gets the same figures on every call.
        scheduledShifts.ScheduleScreen(
            accountTestData().copy(attendance = Attendance(92, 459, 28, 53, 0, 458)),
            scheduleViewState
        )
    }
}
