/*
 * Lays out the requested-shifts banner inside a ConstraintLayout as a title column and a trailing
 * column, each placed by a shared constraint set. The title counts pending and rejected shifts
 * together. The trailing row shows the pending icon and count only when something is pending, and
 * a chevron when anything is pending or rejected.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.coreui.data.model.shift.countPending
import com.syverix.coreui.data.model.shift.countPendingOrRejected
import com.syverix.schedule.R
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold

/** The requested-shifts banner: its title on the left; the pending count and a chevron on the right (the body of [RequestedShiftsItemContent]). */
@Composable
internal fun ConstraintLayoutScope.requestedShiftsBannerContent(collection: ScheduleSegmentedDatedShiftCollection) {
    // The references must exist in this scope before constrainAs can place the two columns.
    val (title, trailing) = createRefs()
    Column(modifier = Modifier.wrapContentSize().padding(start = defaultPadding()).constrainAs(title, ConstrainTopAndBottom)) {
        // The string's placeholder is filled through String.format with the combined
        // pending-or-rejected count.
        Text(
            text = LocalContext.current.getString(R.string.schedule_requested_shifts).format(collection.countPendingOrRejected()),
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.skSubtitleBold
        )
    }
    // Padded on three sides, with its content centred vertically within the column.
    Column(
        modifier = Modifier.wrapContentSize()
            .padding(start = defaultPadding(), top = defaultPadding(), end = defaultPadding())
            .constrainAs(trailing, ConstrainStartAndEnd),
        verticalArrangement = Arrangement.Center
    ) {
        Row(modifier = Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
            // Two pending and one rejected shows the icon, "2" and the chevron; no pending and one
            // rejected shows only the chevron.
            if (collection.pending.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_cached),
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize().padding(end = smallPadding()),
                    tint = colorResource(R.color.purple)
                )
                // The number beside the icon counts pending shifts only, unlike the title.
                Text(
                    text = collection.countPending().toString(),
                    modifier = Modifier.wrapContentSize().padding(end = smallPadding()),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.skSubtitle
                )
            }
            // With neither pending nor rejected shifts, the row stays empty.
            if (collection.pending.isNotEmpty() || collection.rejected.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize(),
                    tint = colorResource(R.color.text_primary)
                )
            }
        }
    }
}
