/*
 * Opens the earnings shifts screen through the activity's navigation controller. The week's first
 * day becomes the start date, the date range becomes the title, and the optional shift id names
 * the shift shown expanded.
 */
package com.syverix.earnings.navigation

import android.app.Activity
import com.syverix.earnings.fragments.EarningsShiftsFragmentDirections
import com.syverix.navigation.navcontroller.findNavController

class EarningsExperienceNavigationControllerImpl(
    private val activity: Activity,
) : EarningsExperienceNavigationController {

    override fun navigateToShiftDetails(weekOf: String, dateRange: String, shiftId: String?) {
        activity.findNavController().navigate(
            EarningsShiftsFragmentDirections.toEarningsShifts(
                startDate = weekOf,
                title = dateRange,
                expandedShiftId = shiftId,
            ),
        )
    }
}
