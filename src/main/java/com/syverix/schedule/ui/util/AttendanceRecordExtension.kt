package com.syverix.schedule.ui.util

import com.syverix.coredomain.model.profile.Attendance

/**
 * Returns if the attendance record does not exist or should be hidden.
 */
internal fun Attendance.hasNoAttendance(): Boolean = totalCount == 0 ||
        (percentage == 0 && totalCount == unresolvedCount)
