/*
 * Drives EarningsShiftsViewModel through its events with a fake repository and inline dispatchers,
 * then reads currentState right after each push. FakeEarningsRepository records every earnings
 * request and counts fee-info downloads, and its info lambda lets a test return text or throw.
 * GetFeesAndDeductionsInfoUseCase is built on the same fake, so both paths hit one counter.
 * RecordingAnalytics collects tracked event names so that taps can be counted.
 */
package com.syverix.earnings

import android.os.Looper
import com.syverix.earnings.domain.model.Earning
import com.syverix.earnings.domain.model.EarningYear
import com.syverix.earnings.domain.model.EarningsRequest
import com.syverix.earnings.domain.model.testdata.createSampleEarnings
import com.syverix.earnings.domain.repository.EarningsRepository
import com.syverix.earnings.domain.usecase.GetFeesAndDeductionsInfoUseCase
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.toast.ToastBroadcastSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarningsShiftsViewModelTest {

    /**
     * info is called on each download, so a lambda that reads a mutable flag can fail some calls
     * and succeed on later ones.
     */
    private class FakeEarningsRepository(private val info: () -> String) : EarningsRepository {
        val requests = mutableListOf<EarningsRequest>()
        var infoCalls = 0

        override suspend fun getEarnings(request: EarningsRequest): List<Earning> {
            requests += request
            // Returns the same sample list every time; the tests expect four earnings from it.
            return createSampleEarnings()
        }

        override suspend fun getEarningYears(): List<EarningYear> = emptyList()

        override suspend fun getFeesAndDeductionsInfo(): String {
            infoCalls++
            return info()
        }
    }

    /**
     * Every dispatcher is Unconfined, so a coroutine launched by the view model starts on the
     * pushing thread. Since the fake never suspends, its work is done before push returns.
     */
    private object Immediate : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun default(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    private val analytics = RecordingAnalytics()

    private fun viewModel(repository: FakeEarningsRepository) = EarningsShiftsViewModel(
        repository,
        GetFeesAndDeductionsInfoUseCase(repository),
        Immediate,
        ToastBroadcastSource(object : StringsResource {
            // Any toast text resolves to the same string, so error toasts need no Android
            // resources.
            override fun getString(resId: Int, vararg formatArgs: Any) = "error"
        }),
        analytics.manager(),
    )

    @Test
    fun fetchLoadsTheWeekAndExpandsOneEarningAtATime() {
        val repository = FakeEarningsRepository { "" }
        val vm = viewModel(repository)

        vm.push(EarningsShiftsContract.Event.OnFetchEarnings("2024-05-05"))
        assertEquals(listOf(EarningsRequest("2024-05-05")), repository.requests)
        assertEquals(false, vm.currentState.loading)
        assertEquals(4, vm.currentState.earnings?.size)

        // Setting a second id replaces the first, so only one earning is expanded at a time.
        vm.push(EarningsShiftsContract.Event.OnSetExpandedEarningId("12"))
        assertEquals("12", vm.currentState.expandedEarningId)
        vm.push(EarningsShiftsContract.Event.OnSetExpandedEarningId("13"))
        assertEquals("13", vm.currentState.expandedEarningId)

        // OnClear puts the screen back into its loading state, with no earnings and nothing
        // expanded.
        vm.push(EarningsShiftsContract.Event.OnClear)
        assertTrue(vm.currentState.loading)
        assertNull(vm.currentState.earnings)
        assertNull(vm.currentState.expandedEarningId)
    }

    @Test
    fun feesInfoIsDownloadedOnceThenReused() {
        val repository = FakeEarningsRepository { "Fees are taken from each shift." }
        val vm = viewModel(repository)
        val opened = mutableListOf<String>()
        vm.navigateToFeesAndDeductionsInfo.observeForever { opened += it }

        vm.push(EarningsShiftsContract.Event.OnFeeAndDeductionsInfoClicked)
        // Drains the main looper so anything the view model posted to it, such as values for
        // navigateToFeesAndDeductionsInfo, reaches the observer before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            EarningsFeesAndDeductionsInfoState.Loaded("Fees are taken from each shift."),
            vm.currentState.feesAndDeductionsInfoState,
        )

        vm.push(EarningsShiftsContract.Event.OnFeeAndDeductionsInfoClicked)
        shadowOf(Looper.getMainLooper()).idle()

        // Two taps lead to one download. The second tap reuses the Loaded text, yet each tap still
        // opens the info and sends the tooltip event.
        assertEquals(1, repository.infoCalls)
        assertEquals(listOf("Fees are taken from each shift.", "Fees are taken from each shift."), opened)
        assertEquals(2, analytics.events.count { it == "earnings_deductions_and_fees_tooltip_tapped" })
    }

    @Test
    fun aFailedDownloadLetsTheNextTapRetry() {
        var fail = true
        val repository = FakeEarningsRepository { if (fail) throw IllegalStateException("offline") else "Info" }
        val vm = viewModel(repository)

        vm.push(EarningsShiftsContract.Event.OnFeeAndDeductionsInfoClicked)
        // The thrown failure leaves the state at Initial rather than in a failed state, so the
        // next tap downloads again.
        assertEquals(EarningsFeesAndDeductionsInfoState.Initial, vm.currentState.feesAndDeductionsInfoState)

        fail = false
        vm.push(EarningsShiftsContract.Event.OnFeeAndDeductionsInfoClicked)
        assertEquals(EarningsFeesAndDeductionsInfoState.Loaded("Info"), vm.currentState.feesAndDeductionsInfoState)
        assertEquals(2, repository.infoCalls)
    }
}
