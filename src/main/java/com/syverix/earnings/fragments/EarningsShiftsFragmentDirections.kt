/*
 * Exposes a toEarningsShifts factory that passes its three arguments unchanged to
 * NavigationEarningsDirections and returns its NavDirections.
 */
package com.syverix.earnings.fragments

import androidx.navigation.NavDirections
import com.syverix.earnings.NavigationEarningsDirections

class EarningsShiftsFragmentDirections {
    companion object {
        fun toEarningsShifts(startDate: String, title: String, expandedShiftId: String?): NavDirections =
            NavigationEarningsDirections.toEarningsShifts(startDate, title, expandedShiftId)
    }
}
