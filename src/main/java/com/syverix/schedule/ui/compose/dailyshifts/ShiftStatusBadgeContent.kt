/*
 * Lays out the first line of a shift item inside a caller's ConstraintLayout. It puts the
 * formatted shift time at the top start and, only for shifts with premium pay, a contained badge
 * pinned to the top end. Both references are created on every call, but the badge reference is
 * only linked to and composed when hasPremiumPay is true. The time text's constraints and the
 * badge's composition must therefore test the same flag.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coreui.data.model.shift.ShiftExtensions
import com.syverix.schedule.R
import com.syverix.uiToolkit.ContainedStatusBadge as StatusBadgeContained
import com.syverix.uiToolkit.defaultContainedStatusBadgeColors as containedStatusBadgeColors
import com.syverix.uiToolkit.modifier.resourceTestTag as idTag
import com.syverix.uiToolkit.theme.badgeBackground
import com.syverix.uiToolkit.theme.badgeContent
import com.syverix.uiToolkit.theme.titleStyle

// Time range of the shift, followed by a premium pay badge when the shift has one.
@Composable
internal fun ConstraintLayoutScope.ShiftStatusBadgeContent(
    shift: Shift
) {
    val (timeRange, premiumBadge) = createRefs()

    val timeRangeText = ShiftExtensions.getFormattedShiftTimeImmediate(
        shift
    )

    Text(
        text = timeRangeText,
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(timeRange) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // From the card's start; with a badge it ends before the badge, wrapping if the
                // room left is too narrow.
                if (shift.hasPremiumPay) {
                    // Linking the end to the badge's start with a preferred wrap-content width
                    // lets the text keep its natural width while capping it at the space left of
                    // the badge; a bias of zero keeps it flush to the start instead of centred in
                    // that span.
                    end.linkTo(premiumBadge.start)
                    width = Dimension.preferredWrapContent
                    horizontalBias = 0f
                }
            }
            .idTag(R.id.shift_status_item_time_range),
        color = colorResource(R.color.text_primary),
        style = MaterialTheme.typography.titleStyle()
    )

    if (shift.hasPremiumPay) {
        // The badge's colours come from the theme. Its position comes from
        // constrainBadgeToAnchors, which pins it to the parent's end and top, and that is the
        // anchor the time text's end is linked to.
        StatusBadgeContained(
            Modifier
                .wrapContentSize()
                .constrainAs(premiumBadge) {
                    constrainBadgeToAnchors()
                }
                .idTag(R.id.shift_status_item_prem_badge),
            text = stringResource(R.string.premium_pay),
            drawableResId = com.syverix.uiToolkit.R.drawable.custom_grade,
            statusBadgeColors = containedStatusBadgeColors(
                MaterialTheme.colors.badgeBackground(),
                MaterialTheme.colors.onSurface,
                textColor = MaterialTheme.colors.badgeContent()
            )
        )
    }
}
