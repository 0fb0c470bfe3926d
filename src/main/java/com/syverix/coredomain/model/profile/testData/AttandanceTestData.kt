/*
 * Builds test Attendance values: only percentage and booked vary, and the rest are zero.
 */
package com.syverix.coredomain.model.profile.testData

import com.syverix.coredomain.model.profile.Attendance

fun createAttendance(
    percentage: Int = 0,
    booked: Int = 0,
) = Attendance(
    percentage,
    booked,
    0,
    0,
    0,
    0,
)
