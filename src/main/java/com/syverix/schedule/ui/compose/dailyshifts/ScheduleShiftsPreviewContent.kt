/*
 * Renders ScheduledShifts from a fixed view state and two dates, with an empty list and callbacks
 * that do nothing, so the screen draws without live interaction.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.schedule.ui.ScheduleViewState
import java.time.LocalDate

internal class ScheduleShiftsPreviewContent(
    private val scheduleViewState: ScheduleViewState,
    private val currentDate: LocalDate,
    private val selectedScheduleDate: LocalDate,
) : (Composer, Int) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The last argument is the content slot, built from the same view state so the embedded
        // schedule screen matches the outer one.
        ScheduledShifts(
            scheduleViewState,
            currentDate,
            selectedScheduleDate,
            emptyList(),
            NoOpAction,
            OnShiftClicked,
            OnCollectionClicked,
            ShowScheduleScreen(scheduleViewState)
        )
    }
}
