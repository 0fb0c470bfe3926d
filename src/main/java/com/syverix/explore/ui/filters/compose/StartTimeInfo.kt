package com.syverix.explore.ui.filters.compose

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bedtime
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.material.icons.outlined.WbTwilight
import androidx.compose.material.icons.outlined.NightsStay
import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.explore.R

/**
 * The parts of the day a shift can start in, as the start-time filter offers them: a name, the
 * hours it covers and an icon.
 */
enum class StartTimeInfo(
    @StringRes val displayNameRes: Int,
    @StringRes val descriptionRes: Int,
    val icon: ImageVector,
) {
    /**
     * Entries carry no hours in code; the hours each covers are only in the description strings.
     */
    MORNING(R.string.start_time_morning, R.string.start_time_morning_hours, Icons.Outlined.WbTwilight),
    AFTERNOON(R.string.start_time_afternoon, R.string.start_time_afternoon_hours, Icons.Outlined.WbSunny),
    EVENING(R.string.start_time_evening, R.string.start_time_evening_hours, Icons.Outlined.NightsStay),
    OVERNIGHT(R.string.start_time_overnight, R.string.start_time_overnight_hours, Icons.Outlined.Bedtime),
}
