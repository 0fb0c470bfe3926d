/*
 * Picks a color resource from an attendance score.
 */
package com.syverix.coreui.util

import com.syverix.uiToolkit.R

fun attendanceColorRes(attendanceRecord: Int, totalShiftCount: Int) = when {
    attendanceRecord >= 95 -> R.color.brand
    attendanceRecord in 90 until 95 -> R.color.orange
    // Below 90, red applies only when shifts exist; for example, a score of 80 with 0 shifts falls
    // through to neu4_200.
    totalShiftCount > 0 -> R.color.red
    else -> R.color.neu4_200
}
