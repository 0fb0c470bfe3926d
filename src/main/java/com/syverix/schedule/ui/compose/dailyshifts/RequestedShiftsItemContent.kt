/*
 * Draws a requested-shifts row into the supplied ConstraintLayoutScope. It resets the scope and
 * creates two references. The title is pinned to the parent's start and top, and a trailing status
 * cluster is pinned to the parent's end and top. The title shows the requested-shifts string
 * formatted with the pending-or-rejected count. The trailing row shows a pending icon with its
 * count and a chevron, depending on which lists have entries. At the end it compares the scope's
 * helper hash with the value read before the reset and calls onHelpersChanged if they differ.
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
import androidx.compose.runtime.Composer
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
import com.syverix.uiToolkit.modifier.defaultPadding as endPadding
import com.syverix.uiToolkit.modifier.smallPadding as itemEndPadding
import com.syverix.uiToolkit.modifier.defaultPadding as startPadding
import com.syverix.uiToolkit.modifier.defaultPadding as topPadding
import com.syverix.uiToolkit.theme.skSubtitle
import com.syverix.uiToolkit.theme.skSubtitleBold

internal class RequestedShiftsItemContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val collection: ScheduleSegmentedDatedShiftCollection,
    private val changedValue: Int,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(scopeLayout: Composer, changed: Int): Unit {
        // Read before reset so the helper state built by this composition can be compared with the
        // previous state at the end.
        val scopeLayouthelpersHashCode: Int = scope.helpersHashCode
        // Clears state left by the previous composition so the refs and helpers created below
        // replace it rather than pile up.
        scope.reset()
        val (title, trailing) = scope.createRefs()
        Column(
            modifier = with(scope) {
                Modifier.wrapContentSize()
                    .padding(start = startPadding())
                    .constrainAs(title, ConstrainTopAndBottom)
            }
        ) {
            // Reads the string resource through LocalContext and fills its format placeholder with
            // the count of pending or rejected entries.
            Text(
                text = LocalContext.current.getString(R.string.schedule_requested_shifts)
                    .format(collection.countPendingOrRejected()),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.skSubtitleBold
            )
        }
        Column(
            modifier = with(scope) {
                Modifier.wrapContentSize()
                    .padding(start = startPadding(), top = topPadding(), end = endPadding())
                    .constrainAs(trailing, ConstrainStartAndEnd)
            },
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pending icon and count appear only when pending has entries; with only
                // rejected entries this block is skipped and just the chevron shows.
                if (collection.pending.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cached),
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize().padding(end = itemEndPadding()),
                        tint = colorResource(R.color.purple)
                    )
                    Text(
                        text = collection.countPending().toString(),
                        modifier = Modifier.wrapContentSize().padding(end = itemEndPadding()),
                        color = colorResource(R.color.text_primary),
                        style = MaterialTheme.typography.skSubtitle
                    )
                }
                // The chevron shows when either list has entries; when both are empty the row
                // draws nothing, though the padded Column is still laid out.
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
        // Helper constraints changed while composing, so the layout has to be notified
        if (scope.helpersHashCode != scopeLayouthelpersHashCode) {
            this.onHelpersChanged()
        }
    }
}
