/*
 * Holds the schedule tab's state in one StateFlow: the week on show, the selected day, the loaded
 * week, the account and an error flag. Each load fetches the whole week, cancelling any load still
 * running. Picking a day inside the week only reselects from what is loaded. Loads run at
 * creation, on week changes, on retry and on each refresh-schedule event.
 */
package com.syverix.schedule.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.coreui.data.model.shift.ScheduleSegmentedDatedShiftCollection
import com.syverix.coreui.data.model.shift.toScheduleSegmentedDatedShiftCollection
import com.syverix.coreui.event.DataEvent
import com.syverix.foundation.time.CurrentDateTimeProvider
import com.syverix.schedule.R
import com.syverix.schedule.domain.repository.ScheduleRepository
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The schedule tab: one week (Sunday to Saturday) of the clinician's shifts and the selected day. */
class ScheduleViewModel(
    private val scheduleRepository: ScheduleRepository,
    private val accountRepository: AccountRepository,
    private val currentDateTimeProvider: CurrentDateTimeProvider,
    private val localEventBroadcastSource: LocalEventBroadcastSource,
) : ViewModel() {

    data class UiState(
        val today: LocalDate,
        val weekStart: LocalDate,
        val selectedDate: LocalDate,
        val scheduleViewState: ScheduleViewState,
        val account: Account? = null,
        val hasError: Boolean = false,
    ) {
        /**
         * Seven days from weekStart, so Sunday through Saturday.
         */
        val daysOfTheWeek: List<LocalDate> get() = (0L..6L).map { weekStart.plusDays(it) }

        /** The dots under each day of the week (colour resources, keyed by yyyy-MM-dd). */
        val dotsByDate: Map<String, List<Int>>
            get() = scheduleViewState.shifts.orEmpty().associate { it.dateString to it.dotColors() }
    }

    /**
     * Assigned in init, since the first state needs today's date.
     */
    private val _state: MutableStateFlow<UiState>
    val state: StateFlow<UiState>
    /**
     * The running load; the next load cancels it so an older week's result cannot overwrite a
     * newer one.
     */
    private var loadJob: Job? = null

    init {
        val today = currentDateTimeProvider.currentDate()
        _state = MutableStateFlow(UiState(today, weekOf(today), today, ScheduleViewState(true, null, null)))
        state = _state.asStateFlow()
        viewModelScope.launch {
            // A failed account fetch leaves the account null; cancellation is rethrown.
            val account = try { accountRepository.getAccount() } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
            _state.update { it.copy(account = account) }
        }
        load()
        // Back from the background (AppLifecycleObserver), the shown week is loaded again.
        viewModelScope.launch {
            localEventBroadcastSource.events().filter { it == DataEvent.REFRESH_SCHEDULE_DATA }.collect { load() }
        }
    }

    fun selectDate(date: LocalDate) {
        val week = weekOf(date)
        val current = _state.value
        // Another week: store the date and reload; the day's collection is picked when the load
        // finishes. Saturday to the next Sunday takes this branch.
        if (week != current.weekStart) {
            _state.update { it.copy(weekStart = week, selectedDate = date) }
            load()
        } else {
            // Same week: reselect from the loaded shifts; while they are null the selection stays
            // null until the load picks it.
            _state.update { it.copy(selectedDate = date, scheduleViewState = it.scheduleViewState.selecting(date)) }
        }
    }

    /** Moves [weeks] weeks on (back when negative), keeping the selected weekday. */
    fun showWeek(weeks: Long) = selectDate(_state.value.selectedDate.plusWeeks(weeks))

    fun reload() = load()

    private fun load() {
        loadJob?.cancel()
        val week = _state.value.weekStart
        // Clears the error and marks loading, but keeps the old shifts until new ones arrive.
        _state.update { it.copy(hasError = false, scheduleViewState = it.scheduleViewState.copy(isLoading = true)) }
        loadJob = viewModelScope.launch {
            try {
                // The range is inclusive, so weekStart plus 6 covers seven days.
                val days = scheduleRepository.getScheduledShifts(week, week.plusDays(6))
                    .map { it.toScheduleSegmentedDatedShiftCollection() }
                _state.update {
                    // Selects by the selected date at completion, which may have changed during
                    // the load.
                    it.copy(scheduleViewState = ScheduleViewState(false, days, null).selecting(it.selectedDate))
                }
            } catch (e: CancellationException) {
                // Rethrown so a load cancelled by the next one is not shown as an error.
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(hasError = true, scheduleViewState = ScheduleViewState(false, null, null)) }
            }
        }
    }

    /**
     * Matches dateString against the ISO date text; no matching day gives null.
     */
    private fun ScheduleViewState.selecting(date: LocalDate) =
        copy(selectedScheduleDateShifts = shifts?.firstOrNull { it.dateString == date.toString() })

    /**
     * A Wednesday maps to the Sunday before it; a Sunday maps to itself.
     */
    private fun weekOf(date: LocalDate): LocalDate = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
}

/**
 * Colours in the fixed order purple, blue, orange, one per true flag; only blue and orange set
 * gives [blue, orange].
 */
internal fun ScheduleSegmentedDatedShiftCollection.dotColors(): List<Int> = listOfNotNull(
    R.color.purple.takeIf { displayPurpleDot },
    R.color.blue.takeIf { displayBlueDot },
    R.color.orange.takeIf { displayOrangeDot },
)
