/*
 * Puts the attendance record into the caller's column; nothing shows for other accounts.
 */
package com.syverix.schedule.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.schedule.ui.ScheduleViewState
import com.syverix.schedule.ui.compose.attendance.ScheduleAttendanceRecord

/** The schedule's reliability part: a provider's attendance record once the schedule has loaded. */
@Composable
fun ColumnScope.ScheduleScreen(account: Account?, scheduleViewState: ScheduleViewState) {
    // Returns with nothing drawn when the account is null, is not a ProviderAccount, or has no
    // attendance.
    val attendance = (account as? ProviderAccount)?.attendance ?: return
    if (!scheduleViewState.isLoading) {
        ScheduleAttendanceRecord(attendance = attendance)
    }
}
