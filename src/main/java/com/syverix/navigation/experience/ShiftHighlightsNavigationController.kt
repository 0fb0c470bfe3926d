package com.syverix.navigation.experience

/** Opens the shift-highlights sheet, plain or from a highlights link. */
interface ShiftHighlightsNavigationController {
    /**
     * Opens the sheet without a link, and reports no failure.
     */
    fun openShiftHighlights()

    /** Opens the sheet for [shiftHighlightsUri]; false when the link can't be handled now. */
    fun openShiftHighlightsUri(shiftHighlightsUri: String?): Boolean
}
