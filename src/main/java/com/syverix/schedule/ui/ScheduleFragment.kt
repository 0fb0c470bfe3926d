/*
 * Draws the schedule tab from the view model's state: a header with week arrows and the month, the
 * weekly calendar, then an error view, a loading indicator or the selected day's shifts, depending
 * on state. Week arrows and calendar taps go to the view model, which reloads when the week
 * changes. Navigation and checked-in shifts come from activity-scoped Hilt objects. The expanded
 * requested-shifts collection lives only in the composition and is cleared whenever a date is
 * picked.
 */
package com.syverix.schedule.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.viewModels
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.invoicing.InvoicingUiStateProvider
import com.syverix.navigation.app.AppBottomTab
import com.syverix.navigation.app.TabRootNavigation
import com.syverix.navigation.experience.ShiftDetailNavigationController
import com.syverix.schedule.ui.compose.ScheduleScreen
import com.syverix.schedule.ui.compose.dailyshifts.ScheduledShifts
import com.syverix.schedule.ui.compose.dailyshifts.ScheduledShiftsForDayHeader
import com.syverix.schedule.ui.compose.dailyshifts.ShiftStatusItem
import com.syverix.uiToolkit.arch.fragment.ComponentFragment
import com.syverix.uiToolkit.calendar.HorizontalWeeklyCalendar
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.loading.LoadingIndicator
import com.syverix.uiToolkit.message.TryAgainErrorView
import com.syverix.uiToolkit.theme.AppTheme
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import androidx.compose.ui.unit.dp

/** The schedule tab's root screen: a week calendar with the selected day's shifts and the attendance record. */
class ScheduleFragment : ComponentFragment() {

    /**
     * Read from the activity's Hilt component through EntryPointAccessors below.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface Dependencies {
        val tabRootNavigation: TabRootNavigation
        val shiftDetailNavigationController: ShiftDetailNavigationController
        val invoicingUiStateProvider: InvoicingUiStateProvider
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first use comes
     * while composing.
     */
    private val dependencies by lazy { EntryPointAccessors.fromActivity(requireActivity(), Dependencies::class.java) }

    /**
     * The view model is owned by this fragment but built with the activity's default factory.
     */
    private val scheduleViewModel: ScheduleViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    @Composable
    override fun CreateContent() {
        val state by collectState(scheduleViewModel.state)
        // Kept across recompositions only; null means no requested collection is expanded.
        var requestedShifts by remember { mutableStateOf<ScheduleSegmentedDatedShiftCollection?>(null) }
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize().testTag("schedule_screen")) {
                Column {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Moves back one week, keeping the weekday; the view model loads the new
                        // week.
                        IconButton(onClick = { scheduleViewModel.showWeek(-1) }, modifier = Modifier.testTag("schedule_previous_week")) {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null)
                        }
                        // Month and year of the selected date; weight 1 takes the space between
                        // the two arrows.
                        Text(
                            text = UiDateFormatterUtil.formatMonthYear(state.selectedDate),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h6
                        )
                        // Forward one week; a selected Tuesday becomes next week's Tuesday.
                        IconButton(onClick = { scheduleViewModel.showWeek(1) }, modifier = Modifier.testTag("schedule_next_week")) {
                            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        }
                    }
                    // Dots come keyed by yyyy-MM-dd from the loaded week; picking a day first
                    // collapses any expanded requested shifts.
                    HorizontalWeeklyCalendar(
                        selectedDate = state.selectedDate,
                        daysOfTheWeek = state.daysOfTheWeek,
                        dailyCalendarColorDotsForWeek = state.dotsByDate,
                        screenWidth = LocalConfiguration.current.screenWidthDp.toFloat(),
                        onDateSelected = { requestedShifts = null; scheduleViewModel.selectDate(it) },
                        onMonthYearChanged = { }
                    )
                    val viewState = state.scheduleViewState
                    when {
                        // Error is checked before loading: a failed load leaves isLoading false
                        // with no shifts, and each new load clears the error first.
                        state.hasError -> TryAgainErrorView(onRetry = scheduleViewModel::reload)
                        // While loading, only the indicator shows, so the day header and
                        // attendance record vanish until the week arrives.
                        viewState.isLoading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
                        else -> {
                            ScheduledShiftsForDayHeader(UiDateFormatterUtil.formatDateWithWeekDay(state.selectedDate))
                            // The checked-in ids are copied into a list when this composes.
                            // Tapping a requested collection expands it, tapping the same one
                            // again collapses it, and tapping another replaces it. The attendance
                            // part renders only for a provider account once loaded.
                            ScheduledShifts(
                                scheduleViewState = viewState,
                                currentDate = state.today,
                                selectedScheduleDate = state.selectedDate,
                                currentlyCheckedInShifts = dependencies.invoicingUiStateProvider.checkedInShiftIds.toList(),
                                switchToExploreTab = { dependencies.tabRootNavigation.openTab(AppBottomTab.EXPLORE) },
                                navigateToShiftDetails = { dependencies.shiftDetailNavigationController.navigateToShiftDetail(it.id) },
                                viewRequestedShifts = { requestedShifts = if (requestedShifts == it) null else it },
                                reliabilityScoreContent = { ScheduleScreen(state.account, viewState) }
                            )
                            // The expanded collection's pending shifts, then its rejected ones,
                            // each as a status row with no checked-in ids.
                            requestedShifts?.let { collection ->
                                (collection.pending + collection.rejected).forEach { shift ->
                                    ShiftStatusItem(
                                        shift = shift,
                                        currentlyCheckedInShifts = emptyList(),
                                        navigateToShiftDetails = { dependencies.shiftDetailNavigationController.navigateToShiftDetail(it.id) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
