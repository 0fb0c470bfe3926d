/*
 * Wraps a reliability-score composable so it can be rendered into a column scope supplied by the
 * caller.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class ScheduledShiftsContent(
    private val reliabilityScoreContent: @Composable ColumnScope.() -> Unit
) {
    @Composable
    fun renderScheduledShifts(scope: ColumnScope) {
        // Runs the stored lambda with scope as its receiver and emits nothing else.
        reliabilityScoreContent(scope)
    }
}
