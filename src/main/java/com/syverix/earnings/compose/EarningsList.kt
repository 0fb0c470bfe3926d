/*
 * Shows a state's earnings as a lazy list of rows, or one message when there are none. A row does
 * not hold its own expanded state. A tap pushes OnSetExpandedEarningId, and each row re-renders
 * from state.expandedEarningId, so at most one row is open at a time. The breakdown's fee-info and
 * view-shift taps go back through the same push callback. The private row and line composables are
 * stateless and only read their arguments.
 */
package com.syverix.earnings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.earnings.EarningsShiftsContract
import com.syverix.earnings.R
import com.syverix.earnings.domain.model.Earning
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.theme.secondaryTextColor
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.skBodyBold
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skSubtitle

/**
 * The week's earnings, one row per shift. A tap on a row expands its breakdown and collapses the
 * one expanded before; a tap on the expanded row collapses it. scrollToPosition, when given,
 * scrolls the list to that row once.
 */
@Composable
fun EarningsList(
    state: EarningsShiftsContract.State,
    scrollToPosition: Int?,
    push: (EarningsShiftsContract.Event) -> Unit,
) {
    // A null earnings list is handled like an empty one, so both show the no-shifts message.
    val earnings = state.earnings.orEmpty()
    // The list state is remembered across recompositions, so the scroll position survives state
    // updates. It is also the state the effect below scrolls.
    val listState = rememberLazyListState()
    // The second key makes the effect restart when the requested position turns from out of range
    // to in range. For example, position 5 with three earnings loaded does nothing, then scrolls
    // once a sixth earning arrives. An unchanged position whose validity is also unchanged does
    // not scroll again.
    LaunchedEffect(scrollToPosition, scrollToPosition != null && scrollToPosition in earnings.indices) {
        // The range is checked again inside the effect because the key only records validity.
        // Negative or too-large positions never reach scrollToItem.
        if (scrollToPosition != null && scrollToPosition in earnings.indices) {
            listState.scrollToItem(scrollToPosition)
        }
    }
    // With no earnings only the message is composed and the list is skipped. The effect above
    // still runs, but its range check fails for every position because the indices are empty.
    if (earnings.isEmpty()) {
        Text(
            text = stringResource(R.string.earnings_no_shifts),
            modifier = Modifier.padding(dimensionResource(R.dimen.activity_horizontal_margin)),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.skBody,
        )
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("TAG: Earnings List"),
        state = listState,
    ) {
        // Rows are keyed by id, so a row keeps its identity when earnings are inserted or
        // reordered. Ids must be unique in the list, because LazyColumn throws on duplicate keys.
        items(earnings, key = { it.id }) { earning ->
            val expanded = earning.id == state.expandedEarningId
            // A tap on the expanded row pushes null, which collapses it. A tap on any other row
            // pushes that row's id, which replaces the expanded one in state.
            EarningRow(
                earning = earning,
                expanded = expanded,
                feesAndDeductionsInfoLoading = state.feesAndDeductionsInfoLoading,
                onClick = {
                    push(EarningsShiftsContract.Event.OnSetExpandedEarningId(if (expanded) null else earning.id))
                },
                push = push,
            )
            // A divider follows every row, the last one included.
            RowItemDivider()
        }
    }
}

/**
 * Shows the header of one earning, which is clickable across its full width, and below it the
 * breakdown. The breakdown is composed only while the row is expanded. The loading flag is the
 * same for every row, but it is only visible in an expanded row that has deductions.
 */
@Composable
private fun EarningRow(
    earning: Earning,
    expanded: Boolean,
    feesAndDeductionsInfoLoading: Boolean,
    onClick: () -> Unit,
    push: (EarningsShiftsContract.Event) -> Unit,
) {
    val margin = dimensionResource(R.dimen.activity_horizontal_margin)
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = margin, vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name and shift number the remaining width, so the net amount
            // keeps its natural width at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = earning.locationName,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.skSubtitle,
                )
                Text(
                    text = stringResource(R.string.earnings_shift_number, earning.shiftNumber),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.skCaption,
                )
            }
            Text(
                text = earning.netEarning,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skBodyBold,
            )
        }
        if (expanded) {
            Column(modifier = Modifier.padding(start = margin, end = margin, bottom = 12.dp)) {
                BreakdownLine(stringResource(R.string.earnings_hourly_rate), earning.hourlyRate)
                // Base payment appears only when showWorkBreakdown is set, and tips only when
                // tipsEligible is set. The hourly rate above always appears.
                if (earning.showWorkBreakdown) {
                    BreakdownLine(stringResource(R.string.earnings_base_payment), earning.basePayment)
                }
                if (earning.tipsEligible) {
                    BreakdownLine(stringResource(R.string.earnings_tips), earning.tipsAmount)
                }
                // The deductions header and its info control appear only when there is at least
                // one deduction.
                if (earning.deductions.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.earnings_deductions_and_fees),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.skBodyBold,
                        )
                        // While the fee information loads, a spinner takes the icon's place, so
                        // the info event cannot be pushed again until loading ends.
                        if (feesAndDeductionsInfoLoading) {
                            CircularProgressIndicator(modifier = Modifier.padding(start = 8.dp).padding(4.dp), strokeWidth = 2.dp)
                        } else {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = stringResource(R.string.earnings_deduction_and_fees_info_title),
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .clickable { push(EarningsShiftsContract.Event.OnFeeAndDeductionsInfoClicked) },
                            )
                        }
                    }
                    // Each deduction is destructured into a name and an amount and becomes one
                    // line, in list order.
                    earning.deductions.forEach { (name, amount) -> BreakdownLine(name, amount) }
                }
                BreakdownLine(stringResource(R.string.earnings_total), earning.totalEarnings)
                // The payment method is the type and the last four characters of the number,
                // joined only when both are non-blank. For example, "Visa" and "4111222233334444"
                // give "Visa ··4444". A blank type leaves just "4444". A number shorter than four
                // characters is kept whole. Both blank give an empty value.
                BreakdownLine(
                    stringResource(R.string.payment_method),
                    listOf(earning.paymentMethodType, earning.paymentMethodNumber.takeLast(4))
                        .filter { it.isNotBlank() }
                        .joinToString(" ··"),
                )
                // The view-shift button appears only when the earning has a shiftId. Its value is
                // captured for the pushed event.
                earning.shiftId?.let { shiftId ->
                    TextButton(onClick = { push(EarningsShiftsContract.Event.OnViewShiftClicked(shiftId)) }) {
                        Text(text = stringResource(R.string.earnings_view_shift))
                    }
                }
            }
        }
    }
}

/**
 * One label and value pair spread across the row: the label at the start in the secondary colour,
 * the value at the end. Both are strings already formatted by the caller.
 */
@Composable
private fun BreakdownLine(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, color = MaterialTheme.colors.secondaryTextColor, style = MaterialTheme.typography.skBody)
        Text(text = value, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.skBody)
    }
}
