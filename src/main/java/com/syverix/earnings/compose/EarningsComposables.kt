/*
 * Compose building blocks for an earnings screen: shimmering placeholder rows shown while data
 * loads, the paid and pending amounts, a shift count with a calendar icon, and helpers that save
 * and restore a lazy list's scroll position for each tab. EarningsLoadingState wraps the
 * placeholders in AppTheme, provides the shimmer theme and creates one Shimmer that it passes down
 * to every placeholder box. Scroll handling has two halves. UpdateTabScrollState reports the first
 * visible item index and its offset through a callback while a scroll is running.
 * RestoreScrollingState later feeds a stored index and offset back into the list once.
 */
package com.syverix.earnings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.earnings.EarningsTabScrollViewModel
import com.syverix.earnings.R
import com.syverix.earnings.items.EarningsTab
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.PreviewTheme
import com.syverix.uiToolkit.theme.placeholderColor
import com.syverix.uiToolkit.theme.shimmerTheme
import com.syverix.uiToolkit.theme.skBody
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * Draws one fake earnings row: a left column with two lines, fixed to the
 * earnings_view_item_height dimension, then two shorter boxes, then a divider, all animated by the
 * shimmer passed in.
 */
@Composable
internal fun EarningsItemPlaceholder(
    shimmerInstance: Shimmer
) {
    Column(
        modifier = Modifier
            .padding(horizontal = defaultPadding())
            .fillMaxWidth()
    ) {
        // SpaceBetween spreads the three children (the left column and the two boxes) across the
        // full width, so the first sits at the start, the last at the end and the middle one
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Two stacked text boxes on the left
            Column(
                modifier = Modifier
                    .padding(end = defaultPadding())
                    .height(dimensionResource(id = R.dimen.earnings_view_item_height)),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Box(
                    modifier = Modifier
                        .size(64.dp, 12.dp)
                        .background(MaterialTheme.colors.placeholderColor)
                        .shimmer(shimmerInstance)
                )
                Box(
                    modifier = Modifier
                        .size(56.dp, 12.dp)
                        .background(MaterialTheme.colors.placeholderColor)
                        .shimmer(shimmerInstance)
                )
            }

            // Two text boxes next to them
            Box(
                modifier = Modifier
                    .size(64.dp, 10.dp)
                    .background(MaterialTheme.colors.placeholderColor)
                    .shimmer(shimmerInstance)
            )
            Box(
                modifier = Modifier
                    .size(64.dp, 10.dp)
                    .background(MaterialTheme.colors.placeholderColor)
                    .shimmer(shimmerInstance)
            )
        }
        // Ends each row with a divider so that stacked placeholders read as separate list rows.
        RowItemDivider(0.dp)
    }
}

/**
 * Title placeholder: padding is applied before size, so the 12dp box sits inside 36dp of space
 * above and below, giving 84dp of height before the divider.
 */
@Composable
internal fun EarningsItemTitlePlaceholder(
    shimmerInstance: Shimmer
) {
    Column(
        modifier = Modifier
            .padding(start = defaultPadding())
            .fillMaxWidth()
    ) {
        // Single text box
        Box(
            modifier = Modifier
                .padding(vertical = 36.dp)
                .size(184.dp, 12.dp)
                .background(MaterialTheme.colors.placeholderColor)
                .shimmer(shimmerInstance)
        )
        RowItemDivider(0.dp)
    }
}

/**
 * With the defaults it shows ten item rows and no header. showHeader adds one title placeholder on
 * top. A count of zero or less makes repeat run no times, leaving only the header, if any.
 */
@Composable
fun EarningsLoadingState(
    showHeader: Boolean = false,
    placeholdersCount: Int = 10
) = AppTheme {
    // The shimmer theme must be provided before rememberShimmer runs, because rememberShimmer
    // reads LocalShimmerTheme by default and would otherwise fall back to the library's default
    // theme.
    CompositionLocalProvider(LocalShimmerTheme provides shimmerTheme()) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(MaterialTheme.colors.onBackground)
        ) {
            // One shimmer shared by all placeholders so they animate in sync
            val shimmerInstance = rememberShimmer(ShimmerBounds.Window)
            if (showHeader) {
                EarningsItemTitlePlaceholder(
                    shimmerInstance = shimmerInstance
                )
            }
            repeat(placeholdersCount) {
                EarningsItemPlaceholder(
                    shimmerInstance = shimmerInstance
                )
            }
        }
    }
}


/**
 * Preview only, excluded from coverage; it uses the default arguments, so it shows ten rows and no
 * header.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("MagicNumber")
@Composable
private fun EarningsLoadingStatePreview() = PreviewTheme {
    EarningsLoadingState()
}

/**
 * Shows the string exactly as given, so any currency formatting has to be done before the call.
 */
@Composable
fun PaidEarnings(
    paidEarningsFormatted: String
) {
    Text(
        text = paidEarningsFormatted,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.skBody
    )
}

@Composable
fun PendingEarnings(
    pendingEarningsFormatted: String
) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.drawable_padding)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank or whitespace-only string draws neither the icon nor the text, but the Row is
        // still emitted, so its top padding still takes up space.
        if (pendingEarningsFormatted.isNotBlank()) {
            Image(
                painter = painterResource(id = R.drawable.ic_cached),
                contentDescription = stringResource(id = R.string.pending_earnings),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.purple))
            )
            Text(
                text = pendingEarningsFormatted,
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.drawable_padding)),
                color = colorResource(id = R.color.purple),
                style = MaterialTheme.typography.skBody
            )
        }
    }
}

@Composable
fun RestoreScrollingState(
    listState: LazyListState,
    scrollState: EarningsTabScrollViewModel.EarningsScrollState
) {
    // The constant key starts the effect once when this enters composition, and recomposition does
    // not restart it. A newer scrollState is applied only after the composable leaves the
    // composition and comes back.
    LaunchedEffect("EarningsTabList") {
        listState.scrollToItem(scrollState.itemIndex, scrollState.itemOffset)
    }
}

/**
 * paddingStart is a plain Float counted in dp. The default takes the resource's dp value, so a
 * 16dp dimension gives 16f, which .dp turns back into 16dp.
 */
@Composable
fun ShiftCount(
    shiftCount: String,
    paddingStart: Float = dimensionResource(id = R.dimen.earnings_shift_count_start_dp).value
) {
    Row(
        modifier = Modifier
            .padding(start = paddingStart.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = stringResource(id = R.string.shift_count)
        )
        Text(
            text = shiftCount,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.drawable_padding)),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skBody,
        )
    }
}

/**
 * Not a composable: each call checks the list state at that moment, so the position is captured
 * only as often as this function is invoked.
 */
internal fun UpdateTabScrollState(
    listState: LazyListState,
    tab: EarningsTab,
    onUpdateTabScrollState: (EarningsTab, Int, Int) -> Unit
) {
    // Reports only while a scroll is running. For example, a user who scrolls and stops at item 5
    // with 120px of offset is reported as (tab, 5, 120) during the scroll, and later calls report
    // nothing until scrolling starts again.
    if (listState.isScrollInProgress) {
        onUpdateTabScrollState(tab, listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
    }
}
