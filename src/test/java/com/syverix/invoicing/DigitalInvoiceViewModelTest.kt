package com.syverix.invoicing

import androidx.test.core.app.ApplicationProvider
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.Shift
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.invoicing.DigitalInvoiceContract.Event
import com.syverix.invoicing.DigitalInvoiceContract.SignatureState
import com.syverix.invoicing.DigitalInvoiceContract.State
import com.syverix.provider.ProviderApplication
import com.syverix.provider.networking.ServerEnvironment
import com.syverix.provider.signInThroughApi
import com.syverix.stubserver.BackendStandIn
import com.syverix.stubserver.ShiftsStandIn
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Base64
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wizard's rules against the backend stand-in: the start-time window, preview warnings, one invoice per assignment. */
@RunWith(RobolectricTestRunner::class)
class DigitalInvoiceViewModelTest {

    private val backend = BackendStandIn()
    /**
     * Tomorrow by the real clock, so the shift is upcoming whatever day the tests run.
     */
    private val day = LocalDate.now().plusDays(1)
    private val start = day.atTime(7, 0)
    private val end = day.atTime(15, 0)

    private object Immediate : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun main(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun default(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Before
    fun startServer() {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, backend.start())
        val userId = backend.registerUser("dana@example.com", "correct-horse", "Dana", "Reyes")
        // assignmentId 501 is the key that the check-in and invoice are later read back under
        // through backend.invoicing.
        backend.shifts.addShift(userId, ShiftsStandIn.Shift("s1", day, "07:00", "15:00", 11, "Pawnee Care", "assigned", BigDecimal("320"), assignmentId = 501, workRecord = "digital_invoice"))
        signInThroughApi("dana@example.com")
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY)
        backend.close()
    }

    @Test
    fun aStartTimeOutsideTheShiftsWindowIsNotCheckedIn() {
        val vm = viewModel()
        vm.push(Event.OnChoseSignature)
        // One minute earlier than the window allows, so the check-in is refused with an alert
        // whose arguments give the allowed range, from the earliest start to the shift's 3:00 PM
        // end.
        vm.push(Event.OnSignatureCheckIn(start.minusMinutes(DEFAULT_RESTRICT_TIME_IN_MINUTES + 1L)))

        val alert = (vm.currentState as State.StartTimeEntry).alertViewState!!
        assertEquals(listOf("6:30 AM", "3:00 PM"), alert.messageArgs)
        vm.push(Event.OnAlertDismiss)
        vm.push(Event.OnSignatureCheckIn(start.minusMinutes(DEFAULT_RESTRICT_TIME_IN_MINUTES.toLong())))
        assertTrue(vm.currentState is State.CheckInSignatureEntry)
        assertNull(backend.invoicing.checkIn(501))
    }

    @Test
    fun previewWarningsWaitForTheUserAndAManualReviewOfALocationInvoiceTakesANote() {
        val vm = checkedIn()
        // An end one hour past the shift's 15:00 makes the preview carry the hours-exceed warning.
        val longer = Event.OnCreateInvoicePreview(start, end.plusHours(1), LocalTime.MIDNIGHT, WorkRecordType.DIGITAL_INVOICE)
        vm.push(longer)
        val warned = vm.await<State.EndTimeEntry> { it.preview != null }
        assertEquals(listOf("Invoice Hours Exceed Shift Details"), warned.preview!!.warnings.map { it.title })
        vm.push(Event.OnAlertDismiss)
        // Dismissing drops the preview, so the same event has to be pushed again before
        // continuing.
        assertNull((vm.currentState as State.EndTimeEntry).preview)

        vm.push(longer)
        val again = vm.await<State.EndTimeEntry> { it.preview != null }
        vm.push(Event.OnContinueWithDigitalInvoicePreviewWarning(again.provider!!, again.preview!!))
        // The provider name comes from the account that viewModel saved into accountCache.
        assertEquals("Dana Reyes" to WorkRecordType.DIGITAL_INVOICE, (vm.currentState as State.PreviewInvoice).let { it.providerName to it.type })

        vm.push(Event.OnBack)
        // The same times as a geofence invoice: continuing past the warning now asks for an
        // optional note before the preview, and the note is kept on it.
        vm.push(longer.copy(invoiceType = WorkRecordType.GEOFENCE_INVOICE))
        val located = vm.await<State.EndTimeEntry> { it.preview != null }
        vm.push(Event.OnContinueWithDigitalInvoicePreviewWarning(located.provider!!, located.preview!!))
        assertTrue(vm.currentState is State.OptionalNoteForGeofencing)
        vm.push(Event.OnSubmitOptionalNoteForGeofencing("Stayed an hour for a handover."))
        assertEquals("Stayed an hour for a handover." to WorkRecordType.GEOFENCE_INVOICE, (vm.currentState as State.PreviewInvoice).let { it.note to it.type })
    }

    @Test
    fun aSecondInvoiceOfTheAssignmentIsRefusedAndCantBeSentAgain() {
        val first = signedPreview()
        first.push(Event.OnSubmitDigitalInvoice(shift(), start, end, LocalTime.of(0, 30)))
        first.await<State.ReviewInvoice>()
        // The first submission is stored: 07:00 to 15:00 is 480 minutes, and the 30-minute break
        // leaves 450.
        val sent = backend.invoicing.invoice(501)!!

        val second = signedPreview()
        second.push(Event.OnSubmitDigitalInvoice(shift(), start, end, LocalTime.MIDNIGHT))
        // The second submission, with no break, is refused by the backend, and await waits for the
        // error to reach the state.
        val refused = second.await<State.PreviewInvoice> { it.error != null }
        assertEquals("Invoice already sent", (refused.error as com.syverix.coredomain.exceptions.DomainException).alert.headline)
        assertTrue(refused.digitalInvoiceErrorExists)
        assertFalse(refused.saveIsLoading)
        second.push(Event.OnDismissSubmitAlert)
        // The error flag outlives dismissing the alert, so the screen keeps marking this invoice
        // as failed.
        assertTrue((second.currentState as State.PreviewInvoice).digitalInvoiceErrorExists)
        assertEquals(450L, backend.invoicing.invoice(501)!!.minutes)
        // The refused attempt leaves the stored invoice unchanged.
        assertEquals(sent, backend.invoicing.invoice(501))
    }

    /**
     * Read afresh on each use from the application's singleton component.
     */
    private val component get() = ApplicationProvider.getApplicationContext<ProviderApplication>().singletonComponent

    /**
     * Loads s1 through the app's own repository, so the view model gets the shift as the app
     * would.
     */
    private fun shift(): Shift = runBlocking { component.invoicing.invoicingRepository.getShift("s1") }

    private fun viewModel(): DigitalInvoiceViewModel {
        // The account is cached first because the view model reads the provider's name from this
        // same accountCache.
        component.accountCache.save(runBlocking { component.accountRepository.getAccount() })
        val invoicing = component.invoicing
        return DigitalInvoiceViewModel(shift(), Immediate, invoicing.invoicingRepository, invoicing.invoicingUiStateProvider, invoicing.locationController, component.accountCache)
    }

    /** Checked in by an unsigned signature check-in, at the end-time step. */
    private fun checkedIn(): DigitalInvoiceViewModel = viewModel().apply {
        push(Event.OnChoseSignature)
        push(Event.OnSignatureCheckIn(start))
        push(Event.OnBack)
        push(Event.OnConfirmMissingStaffSignature)
        // await lets the break step arrive after push returns, before OnContinue is sent.
        await<State.BreakTimeEntry>()
        push(Event.OnContinue)
    }

    /** The preview of the scheduled hours with the facility's check-out signature. */
    private fun signedPreview(): DigitalInvoiceViewModel = checkedIn().apply {
        push(Event.OnCreateInvoicePreview(start, end, LocalTime.of(0, 30), WorkRecordType.DIGITAL_INVOICE))
        await<State.PreviewInvoice>()
        // Opens the check-out signature with the preview's current signatureState; the next update
        // supplies the staff member's drawing, image and name.
        push(Event.OnCheckOutSignatureClick(currentState.let { (it as State.PreviewInvoice).signatureState }))
        push(Event.OnUpdateStaffSignature(SignatureState(signature = "M 1 1 L 9 9", signatureImage = Base64.getEncoder().encodeToString(byteArrayOf(1, 2)), firstName = "Pat", lastName = "Rivera")))
        assertNotNull(await<State.PreviewInvoice> { it.signatureState.hasCheckOutSignature })
    }

    /**
     * Polls currentState every 10 ms for up to 10 s and returns it once it is a T that passes
     * condition; otherwise check throws with the last state. The function is inline and reified so
     * that the as? T cast can test the real type.
     */
    private inline fun <reified T : State> DigitalInvoiceViewModel.await(crossinline condition: (T) -> Boolean = { true }): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            (currentState as? T)?.takeIf(condition)?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Still $currentState" }
            Thread.sleep(10)
        }
    }
}
