package com.syverix.earnings.navigation

/**
 * Moves from the earnings tabs to the shifts of one week.
 */
interface EarningsExperienceNavigationController {
    /**
     * weekOf is the week's first day (yyyy-MM-dd), dateRange the title shown above its shifts and
     * shiftId, when given, the shift whose earnings open expanded.
     */
    fun navigateToShiftDetails(weekOf: String, dateRange: String, shiftId: String? = null)
}
