/*
 * Fills a lazy list with one day's shifts from a segmented shift collection. Invoking it emits, in
 * order, a sticky date header, then either one row per shift in others or a single empty-day row,
 * then an optional requested-shifts row, and finally the reliability-score content. Constructor
 * callbacks go straight to the row composables, and the stored column scope is the receiver for
 * the last item.
 */
package com.syverix.schedule.ui.compose.dailyshifts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.coreui.data.model.shift.ShiftExtensions
import com.syverix.coreui.data.model.shift.countPendingOrRejected
import com.syverix.schedule.R
import com.syverix.uiToolkit.modifier.resourceTestTag as withIdAndIndex
import java.time.LocalDate

internal class ScheduledShiftsForDayList(
    private val collection: ScheduleSegmentedDatedShiftCollection,
    private val currentlyCheckedInShifts: List<String>,
    private val navigateToShiftDetails: Function1<Shift, Unit>,
    private val currentDate: LocalDate,
    private val switchToExploreTab: () -> Unit,
    private val viewRequestedShifts: Function1<ScheduleSegmentedDatedShiftCollection, Unit>,
    private val reliabilityScoreContent: @Composable ColumnScope.() -> Unit,
    private val column: ColumnScope
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        populateLazyColumn(lazyListScope)
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun populateLazyColumn(lazyListScope: LazyListScope) {
        // Stays pinned at the top while the day's rows scroll beneath it, which is why the
        // experimental opt-in is needed.
        lazyListScope.stickyHeader {
            ScheduledShiftsForDayHeader(ShiftExtensions.getDateHeaderText(collection))
        }

        if (!collection.others.isEmpty()) {
            val list: List<Shift> = collection.others

            // Each row's test tag joins the shared resource id with its index, so three shifts are
            // tagged with indexes 0, 1 and 2.
            lazyListScope.itemsIndexed(list) { index, shift ->
                ShiftStatusItem(
                    Modifier.withIdAndIndex(R.id.shift_status_day_item, index),
                    shift,
                    currentlyCheckedInShifts,
                    navigateToShiftDetails
                )
            }
        } else {
            // The fixed key keeps the empty-day row's identity stable across recompositions. This
            // row appears only when others holds no shifts.
            lazyListScope.item(key = "emptyShifts") {
                EmptyShiftsItem(
                    collection.dateString,
                    currentDate,
                    switchToExploreTab
                )
            }
        }
        // Shown when at least one shift counts as pending or rejected, whether or not others was
        // empty.
        if (collection.countPendingOrRejected() > 0) {
            lazyListScope.item(key = "requestedShifts") {
                RequestedShiftsItem(
                    collection,
                    viewRequestedShifts
                )
            }
        }
        // Always the last item and has no key. The reliability content runs with the column scope
        // captured at construction.
        lazyListScope.item {
            reliabilityScoreContent(column)
        }
    }
}
