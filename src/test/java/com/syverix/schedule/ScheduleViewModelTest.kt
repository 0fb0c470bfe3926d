/*
 * Runs ScheduleViewModel on a fixed Clock with a fake repository that records every requested date
 * range, to check error handling and which selections fetch a week. The view model loads on
 * construction. Each test therefore idles the main looper right after building it, and after every
 * call, before reading state.
 */
package com.syverix.schedule

import android.os.Looper
import com.syverix.coredomain.event.LocalEventBroadcastSource
import com.syverix.coredomain.model.profile.Account
import com.syverix.coredomain.model.profile.ProviderAccount
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.repository.AccountRepository
import com.syverix.foundation.time.CurrentDateTimeProvider
import com.syverix.foundation.types.Secret
import com.syverix.schedule.domain.repository.ScheduleRepository
import com.syverix.schedule.ui.ScheduleViewModel
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduleViewModelTest {

    /**
     * Records each range first. While failing is true it then throws IOException; otherwise it
     * returns one empty DatedShiftCollection per day from startDate to endDate inclusive.
     */
    private class FakeScheduleRepository(var failing: Boolean) : ScheduleRepository {
        val ranges = mutableListOf<Pair<LocalDate, LocalDate>>()
        override suspend fun getScheduledShifts(startDate: LocalDate, endDate: LocalDate): List<DatedShiftCollection> {
            ranges += startDate to endDate
            if (failing) throw IOException("offline")
            // takeWhile keeps endDate itself, so a Sunday-to-Saturday range gives seven days.
            return generateSequence(startDate) { it.plusDays(1) }.takeWhile { !it.isAfter(endDate) }
                .map { DatedShiftCollection(it.toString(), emptyList(), emptyList(), emptyList(), null) }.toList()
        }
    }

    private object Accounts : AccountRepository {
        override suspend fun getAccount(): Account = ProviderAccount(1, "ana@example.com")
        override suspend fun createAccount(firstName: String, lastName: String, email: String, password: Secret, disciplineId: Long, zipCode: String) =
            throw UnsupportedOperationException()
        override suspend fun createAccount(firstName: String, lastName: String, email: String, password: Secret) =
            throw UnsupportedOperationException()
    }

    // Wednesday 2025-03-12: its week runs from Sunday the 9th to Saturday the 15th.
    private object Clock : CurrentDateTimeProvider {
        override fun now(): LocalDateTime = LocalDateTime.of(2025, 3, 12, 9, 0)
        override fun currentEpochMillis(): Long = 0
        override fun currentDate(): LocalDate = LocalDate.of(2025, 3, 12)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFailedLoadShowsTheErrorUntilARetrySucceeds() {
        val repository = FakeScheduleRepository(failing = true)
        val viewModel = ScheduleViewModel(repository, Accounts, Clock, LocalEventBroadcastSource())
        idle()
        // The load started by the constructor fails, leaving hasError set and no shifts.
        assertTrue(viewModel.state.value.hasError)
        assertEquals(null, viewModel.state.value.scheduleViewState.shifts)

        repository.failing = false
        // reload fetches again, and with failing off it clears the error.
        viewModel.reload()
        idle()
        val state = viewModel.state.value
        assertFalse(state.hasError)
        // The range requested is the clock's week, Sunday to Saturday.
        assertEquals(LocalDate.of(2025, 3, 9) to LocalDate.of(2025, 3, 15), repository.ranges.last())
        // After the load, the selected day is the clock's date.
        assertEquals("2025-03-12", state.scheduleViewState.selectedScheduleDateShifts?.dateString)
    }

    @Test
    fun aDayOfAnotherWeekLoadsThatWeekAndADayOfThisWeekDoesNot() {
        val repository = FakeScheduleRepository(failing = false)
        val viewModel = ScheduleViewModel(repository, Accounts, Clock, LocalEventBroadcastSource())
        idle()
        // Saturday is in the loaded week, so there is no second fetch and ranges still holds one
        // entry.
        viewModel.selectDate(LocalDate.of(2025, 3, 15))
        idle()
        assertEquals(1, repository.ranges.size)
        assertEquals("2025-03-15", viewModel.state.value.scheduleViewState.selectedScheduleDateShifts?.dateString)

        // Moving one week ahead fetches the next Sunday to Saturday, the 16th to the 22nd. It also
        // moves the selection by seven days, from the 15th to the 22nd.
        viewModel.showWeek(1)
        idle()
        assertEquals(LocalDate.of(2025, 3, 16) to LocalDate.of(2025, 3, 22), repository.ranges.last())
        assertEquals(LocalDate.of(2025, 3, 22), viewModel.state.value.selectedDate)
    }
}
