package com.syverix.earnings

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Directions of the earnings graph. The week's shifts screen is reached by its destination id,
 * with the arguments EarningsShiftsFragmentArgs reads.
 */
class NavigationEarningsDirections private constructor() {

    /**
     * The keys must match the argument names that EarningsShiftsFragmentArgs reads.
     */
    private data class ToEarningsShifts(
        val startDate: String,
        val title: String,
        val expandedShiftId: String?,
    ) : NavDirections {
        /**
         * The destination id serves as the action id, so navigation goes straight to the shifts
         * screen.
         */
        override val actionId: Int = R.id.earningsShiftsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("startDate", startDate)
                putString("title", title)
                // A null value is stored as a null string, which reads as "no shift to expand".
                putString("expandedShiftId", expandedShiftId)
            }
    }

    companion object {
        fun toEarningsShifts(startDate: String, title: String, expandedShiftId: String?): NavDirections =
            ToEarningsShifts(startDate, title, expandedShiftId)
    }
}
