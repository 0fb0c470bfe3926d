/*
 * Builds one shift status item as three stacked rows in a ConstraintLayout: the time range with an
 * optional premium badge, the facility name, and the status icon and label. The public overload
 * wraps the layout in a full-width padded column on the surface colour. It then hands its own
 * ConstraintLayout scope to the internal extension, which creates the row references and chains
 * each row below the one before. The checked-in list is used only to choose which status label
 * resource to show.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.displayFacilityName
import com.syverix.coredomain.model.shift.isInProgress
import com.syverix.coredomain.model.shift.isManuallyCheckedInCheckedOutEnabled
import com.syverix.coreui.data.model.shift.colorRes
import com.syverix.schedule.R
import com.syverix.schedule.ui.model.iconRes
import com.syverix.schedule.ui.model.labelRes
import com.syverix.uiToolkit.modifier.resourceTestTag as idTag
import com.syverix.uiToolkit.modifier.smallPadding as itemSpacing
import com.syverix.uiToolkit.theme.captionStyle
import com.syverix.uiToolkit.theme.subtitleStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import com.syverix.uiToolkit.modifier.defaultPadding as horizontalMargin
import com.syverix.uiToolkit.modifier.smallPadding as verticalMargin

// Content of the shift status item: time range and premium badge, facility name, status.
@Composable
internal fun ConstraintLayoutScope.ShiftStatusItemContent(
    shift: Shift,
    currentlyCheckedInShifts: List<Any?>
) {
    // Rows are chained top to bottom: the time range row anchors to the parent, and each following
    // row is linked to the bottom of the row before. Reordering or removing a row means relinking
    // the one after it.
    val (timeRangeRow, facilityNameRow, statusRow) = createRefs()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(timeRangeRow) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A nested ConstraintLayout gives the badge content its own scope, and filling the width
        // lets the badge reach the card's end.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .idTag(R.id.shift_status_item_time_prem_container)
        ) {
            ShiftStatusBadgeContent(shift)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = itemSpacing())
            .constrainAs(facilityNameRow) {
                // constrainTimeRangeRow places this facility row under the time range row, at the
                // parent's start.
                constrainTimeRangeRow(timeRangeRow)
            }
            .idTag(R.id.shift_status_item_facility_name_container)
    ) {
        Text(
            text = shift.displayFacilityName,
            modifier = Modifier
                .idTag(R.id.shift_status_item_facility_name),
            color = colorResource(R.color.text_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitleStyle()
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = itemSpacing())
            .constrainAs(statusRow) {
                constrainFacilityNameRow(facilityNameRow)
            }
            .idTag(R.id.shift_status_item_status_container),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // True only when the list holds an element equal to shift.id; an empty list gives false.
        val isShiftCheckedIn = currentlyCheckedInShifts.contains(shift.id)

        // Statuses without an icon resource show no icon, so the label starts at the row's start.
        shift.status.iconRes()?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = itemSpacing())
                    .idTag(R.id.shift_status_item_status_icon),
                tint = colorResource(shift.status.colorRes())
            )
        }
        // The label resource depends on the status together with whether the shift is in progress,
        // allows manual check-in and check-out, and is checked in. A null resource falls back to
        // empty text.
        val label = shift.status.labelRes(
            shift.isInProgress,
            shift.isManuallyCheckedInCheckedOutEnabled,
            isShiftCheckedIn
        )?.let {
            LocalContext.current.getString(it)
        } ?: ""

        Text(
            text = label,
            modifier = Modifier
                .idTag(R.id.shift_status_item_status),
            color = colorResource(shift.status.colorRes()),
            style = MaterialTheme.typography.captionStyle(),
        )
    }
}

/**
 * This function returns the composable for a shift status item showing the different status of the shift
 */
@Composable
fun ShiftStatusItemContent(
    shift: Shift,
    currentlyCheckedInShifts: List<String>
) {

    val itemModifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colors.surface)

    val horizontalMargins = horizontalMargin()
    val verticalMargins = verticalMargin()

    Column(
        modifier = itemModifier.padding(
            start = horizontalMargins,
            top = verticalMargins,
            end = horizontalMargins,
            bottom = horizontalMargins
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The explicit receiver makes this call resolve to the internal ConstraintLayoutScope
        // extension, which accepts the List<String> argument as a List<Any?>.
        ConstraintLayout { this.ShiftStatusItemContent(shift, currentlyCheckedInShifts) }
    }
}
