package com.syverix.navigation.experience

/** Opens the detail screen of a shift. */
interface ShiftDetailNavigationController {
    /**
     * Takes the shift id as a String, not the assignment's Long id.
     */
    fun navigateToShiftDetail(shiftId: String)
}
