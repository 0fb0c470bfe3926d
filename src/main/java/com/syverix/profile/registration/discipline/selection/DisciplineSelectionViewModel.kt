package com.syverix.profile.registration.discipline.selection

/**
 * Shift count used as the limit for showing the opportunities screen.
 */
private const val NUMBER_OF_SHIFTS_TO_DISPLAY_OPPORTUNITIES = 100
