/*
 * Drives the digital invoice wizard as a reducer: reduce matches the current State first and the
 * event second, and returns the next State. User actions and Results pushed back from background
 * work both arrive as events. Location and repository calls run on the io dispatcher through
 * checkIn and request, which turn failures into Result events and push them, so each answer is
 * handled by whichever state is current when it arrives. Private fields carry the check-in kind,
 * the check-in time, the invoice type and a preview awaiting a note from one step state to the
 * next, since the step states don't hold them.
 */
package com.syverix.invoicing

import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.coredomain.model.shift.endDateTime
import com.syverix.coredomain.model.shift.isDigitalInvoice
import com.syverix.coredomain.model.shift.startDateTime
import com.syverix.coredata.ApiErrorException
import com.syverix.coreui.common.MviEffectViewModel
import com.syverix.coreui.controller.LocationController
import com.syverix.coreui.vm.launch
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.invoicing.DigitalInvoiceContract.Event
import com.syverix.invoicing.DigitalInvoiceContract.SignatureState
import com.syverix.invoicing.DigitalInvoiceContract.State
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.invoicing.domain.model.requiresManualReview
import com.syverix.invoicing.domain.repository.InvoicingRepository
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * For a shift starting at 08:00 this puts the earliest accepted start time at 07:30.
 */
internal const val DEFAULT_RESTRICT_TIME_IN_MINUTES = 30

/**
 * The digital invoice wizard of [shift]: the check-in type, the check-in (by the device's location,
 * or by a facility staff member's signature), the break, the end time and the server's preview (its
 * warnings first), an optional note where a location invoice goes to manual review, the
 * check-out signature, and the invoice sent. A start time must lie between
 * [DEFAULT_RESTRICT_TIME_IN_MINUTES] before the shift's start and its end.
 */
class DigitalInvoiceViewModel(
    private val shift: Shift,
    private val dispatcherProvider: DispatcherProvider,
    private val invoicingRepository: InvoicingRepository,
    private val invoicingUiStateProvider: InvoicingUiStateProvider,
    private val locationController: LocationController,
    private val accountCache: AccountCache,
) : MviEffectViewModel<State, Event, DigitalInvoiceViewModel.Effect>(
    State.ChooseInvoiceType(),
    dispatcherProvider.main(),
    dispatcherProvider.io(),
) {

    /**
     * Each view model is bound to one shift, and every repository call below passes that shift.
     */
    fun interface Factory {
        fun create(shift: Shift): DigitalInvoiceViewModel
    }

    /**
     * One-off signals to the screen that leave the state unchanged: Close leaves the wizard and
     * ViewFaq opens the FAQ.
     */
    sealed class Effect {
        data object Close : Effect()
        data object ViewFaq : Effect()
    }

    /** Answers of the server (and of the location look-up) to the wizard's requests. */
    internal sealed class Result : Event() {
        data class CheckedIn(val checkIn: ShiftAssignmentCheckIn) : Result()
        /**
         * error is null when no location was found, so the signature step falls back to a new
         * DomainException for its error.
         */
        data class CheckInFailed(val alert: DigitalInvoiceAlertViewState, val error: DomainException?) : Result()
        /**
         * type is the invoice type the preview was requested for, and endTime stores it in
         * invoiceType when the answer arrives.
         */
        data class PreviewCreated(val type: WorkRecordType, val preview: DigitalInvoicePreview) : Result()
        data class SignatureSaved(val signature: SignatureState) : Result()
        data class Submitted(val invoice: DigitalInvoice) : Result()
        /**
         * request produces this for any exception other than cancellation, and only the end time
         * and preview steps react to it.
         */
        data class Failed(val error: DomainException) : Result()
    }

    /**
     * Set by chooseType and read by startStep, so going back from the break step rebuilds the same
     * kind of check-in step.
     */
    private var isLocationCheckIn = true
    /**
     * Stored only after a start time passes startTimeAlert; checkInSignature reads it with
     * checkNotNull, so it must be set before the signature step is reached.
     */
    private var checkInTime: LocalDateTime? = null
    /**
     * Starts from the shift and is replaced by each PreviewCreated, so endStep and previewState
     * see the type of the latest preview.
     */
    private var invoiceType = if (shift.isDigitalInvoice()) WorkRecordType.DIGITAL_INVOICE else WorkRecordType.GEOFENCE_INVOICE
    /**
     * Held while the note step is shown; if it is null, the note event leaves the state as it is.
     */
    private var previewAwaitingNote: DigitalInvoicePreview? = null

    /**
     * Joins first and last name with one space and skips null parts; with no cached account the
     * result is an empty string.
     */
    private val providerName: String
        get() = accountCache.account?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }.orEmpty()

    /**
     * OnViewFAQ works in every state and keeps it. Any other event goes to the handler of the
     * current state, and each handler returns the state unchanged for events it doesn't expect.
     */
    override fun reduce(state: State, event: Event): State = when (event) {
        Event.OnViewFAQ -> state.also { sendEffect(Effect.ViewFaq) }
        else -> when (state) {
            // Initial is handled exactly like the type choice.
            State.Initial, is State.ChooseInvoiceType -> chooseType(state, event)
            is State.StartTimeEntry -> startTime(state, event)
            is State.CheckInSignatureEntry -> checkInSignature(state, event)
            is State.BreakTimeEntry -> when (event) {
                // The break step keeps no input here; the break time travels later inside
                // OnCreateInvoicePreview.
                Event.OnContinue -> State.EndTimeEntry(endStep())
                Event.OnBack -> State.StartTimeEntry(startStep(), isLocationCheckIn)
                else -> state
            }
            is State.EndTimeEntry -> endTime(state, event)
            is State.OptionalNoteForGeofencing -> when (event) {
                is Event.OnSubmitOptionalNoteForGeofencing -> previewAwaitingNote?.let { previewState(it, event.note.ifBlank { null }) } ?: state
                Event.OnBack -> State.EndTimeEntry(endStep())
                else -> state
            }
            is State.PreviewInvoice -> preview(state, event)
            is State.ReviewInvoice -> state.also { if (event == Event.OnBack) sendEffect(Effect.Close) }
        }
    }

    /**
     * Both choices record the check-in kind before building the start step, since startStep reads
     * that field.
     */
    private fun chooseType(state: State, event: Event): State = when (event) {
        Event.OnChoseLocation -> {
            isLocationCheckIn = true
            State.StartTimeEntry(startStep(), isLocationCheckIn = true)
        }
        Event.OnChoseSignature -> {
            isLocationCheckIn = false
            State.StartTimeEntry(startStep(), isLocationCheckIn = false)
        }
        // Back from the first step closes the wizard and keeps the current state.
        Event.OnBack -> state.also { sendEffect(Effect.Close) }
        else -> state
    }

    /**
     * Takes the chosen time from either check-in event; every other event returns early with its
     * own next state.
     */
    private fun startTime(state: State.StartTimeEntry, event: Event): State {
        val dateTime = when (event) {
            is Event.OnLocationCheckIn -> event.dateTime
            is Event.OnSignatureCheckIn -> event.dateTime
            Event.OnAlertDismiss -> return state.copy(alertViewState = null)
            Event.OnBack -> return State.ChooseInvoiceType()
            is Result.CheckedIn -> return checkedIn()
            is Result.CheckInFailed -> return state.copy(isFetchingLocation = false, alertViewState = event.alert)
            else -> return state
        }
        // A time outside the allowed window only shows an alert, and nothing is stored or sent.
        // For an 08:00–16:00 shift, 07:15 is rejected and 07:45 is accepted.
        startTimeAlert(dateTime)?.let { return state.copy(alertViewState = it) }
        checkInTime = dateTime
        // A location check-in starts the request at once and shows the fetching spinner. A
        // signature check-in first opens the signature screen, which calls checkIn once the staff
        // member signs or the user skips signing.
        return if (event is Event.OnLocationCheckIn) {
            checkIn(dateTime, byLocation = true, signature = null)
            state.copy(isFetchingLocation = true)
        } else {
            State.CheckInSignatureEntry(SignatureState(startTime = dateTime))
        }
    }

    private fun checkInSignature(state: State.CheckInSignatureEntry, event: Event): State = when (event) {
        is Event.OnUpdateStaffSignature -> state.copy(signatureState = event.signature.signedBy().copy(isLoading = true)).also {
            // checkNotNull throws if no start time was stored; startTime always stores one before
            // it switches to this state.
            checkIn(checkNotNull(checkInTime), byLocation = false, signature = event.signature)
        }
        // Going on without a signature sends the check-in with a null signature.
        Event.OnConfirmMissingStaffSignature -> state.copy(displayMissingSignatureWarning = false).also {
            checkIn(checkNotNull(checkInTime), byLocation = false, signature = null)
        }
        // The first back asks whether to go on without a signature; dismissing that goes back.
        Event.OnBack -> if (state.displayMissingSignatureWarning) State.StartTimeEntry(startStep(), isLocationCheckIn = false)
            else state.copy(displayMissingSignatureWarning = true)
        // Dismissing the alert clears only the error, so the user can sign again.
        Event.OnAlertDismiss -> state.copy(error = null)
        is Result.CheckedIn -> checkedIn()
        is Result.CheckInFailed -> state.copy(signatureState = state.signatureState.copy(isLoading = false), error = event.error ?: DomainException())
        else -> state
    }

    /**
     * OnCreateInvoicePreview shows loading and starts createPreview, whose answer comes back here
     * as PreviewCreated or Failed.
     */
    private fun endTime(state: State.EndTimeEntry, event: Event): State = when (event) {
        is Event.OnCreateInvoicePreview -> state.copy(shouldShowLoading = true, error = null).also { createPreview(event) }
        is Result.PreviewCreated -> {
            // A preview without warnings moves on at once. One with warnings is shown with the
            // provider's name, and OnContinueWithDigitalInvoicePreviewWarning then moves on with
            // that same preview.
            invoiceType = event.type
            if (event.preview.warnings.isEmpty()) afterPreview(event.preview)
            else state.copy(shouldShowLoading = false, provider = providerName, preview = event.preview)
        }
        is Event.OnContinueWithDigitalInvoicePreviewWarning -> afterPreview(event.preview)
        is Result.Failed -> state.copy(shouldShowLoading = false, error = event.error)
        // Dismissing also clears a shown warning preview, so the user stays on the end time step
        // and can request again.
        Event.OnAlertDismiss -> state.copy(provider = null, preview = null, error = null, alertState = null)
        Event.OnBack -> State.BreakTimeEntry(breakStep())
        else -> state
    }

    /**
     * Back first closes an open signature sheet (isCheckIn or isCheckOut) and only returns to the
     * end time step when none is open.
     */
    private fun preview(state: State.PreviewInvoice, event: Event): State = when (event) {
        Event.OnBack -> if (state.isCheckIn || state.isCheckOut) state.copy(isCheckIn = false, isCheckOut = false) else State.EndTimeEntry(endStep())
        is Event.OnCheckInSignatureClick -> state.copy(isCheckIn = true)
        is Event.OnCheckOutSignatureClick -> state.copy(isCheckOut = true)
        // Skipping the check-out signature only closes the sheet, and nothing is saved.
        Event.OnConfirmMissingStaffSignature -> state.copy(isCheckOut = false)
        is Event.OnUpdateStaffSignature -> state.copy(signatureState = state.signatureState.copy(isLoading = true)).also {
            // On success the saved signature returns as SignatureSaved; on failure it returns as
            // Failed, which also clears the signature's loading flag.
            request {
                invoicingRepository.updateCheckOutSignature(shift, event.signature)
                Result.SignatureSaved(event.signature)
            }
        }
        is Result.SignatureSaved -> state.copy(
            isCheckOut = false,
            signatureState = event.signature.signedBy().copy(
                hasCheckOutSignature = true,
                signatureCheckInUrl = state.signatureState.signatureCheckInUrl,
                infoMessageRes = state.signatureState.infoMessageRes,
            ),
        )
        // Confirming sets isSubmitted to false and cancelling sets it to null; the submit event
        // itself resets it to null and shows loading.
        Event.OnConfirmDigitalInvoiceSubmission -> state.copy(isSubmitted = false)
        Event.OnCancelDigitalInvoiceSubmission -> state.copy(isSubmitted = null)
        is Event.OnSubmitDigitalInvoice -> state.copy(isSubmitted = null, saveIsLoading = true).also {
            // Sends the note taken at the optional note step (null otherwise) and the invoice type
            // held in the preview state.
            request { Result.Submitted(invoicingRepository.submit(shift, event.startTime, event.endTime, event.breakTime, state.type, state.note)) }
        }
        is Result.Submitted -> State.ReviewInvoice(event.invoice, state.preview, state.type)
        // The server keeps one invoice per assignment: once it says there is one, this one can't be sent.
        is Result.Failed -> state.copy(
            saveIsLoading = false,
            signatureState = state.signatureState.copy(isLoading = false),
            error = event.error,
            digitalInvoiceErrorExists = state.digitalInvoiceErrorExists || event.error.cause is ApiErrorException.DigitalInvoiceAlreadyExistsException,
        )
        Event.OnDismissSubmitAlert -> state.copy(error = null)
        else -> state
    }

    /** The disclaimer and the signature's view name the signer as typed on the signature screen. */
    private fun SignatureState.signedBy() = copy(staffName = "${firstName.trim()} ${lastName.trim()}".trim())

    /**
     * Both check-in paths end here, which reports the check-in for the shift id to
     * invoicingUiStateProvider before moving to the break step.
     */
    private fun checkedIn(): State {
        invoicingUiStateProvider.setCheckedIn(shift.id)
        return State.BreakTimeEntry(breakStep())
    }

    /** A location invoice that goes to manual review first takes the user's note for the reviewer. */
    private fun afterPreview(preview: DigitalInvoicePreview): State =
        if (invoiceType == WorkRecordType.GEOFENCE_INVOICE && preview.requiresManualReview()) {
            // Kept in a field because the note state carries only its step view state.
            previewAwaitingNote = preview
            State.OptionalNoteForGeofencing(DigitalInvoiceStepViewState.OptionalNote)
        } else {
            previewState(preview, note = null)
        }

    /**
     * invoiceId is empty when the shift has no assignment id. The signature state starts with the
     * check-in signature's image URL, or an empty string when there is none.
     */
    private fun previewState(preview: DigitalInvoicePreview, note: String?) = State.PreviewInvoice(
        invoiceId = shift.shiftAssignmentId?.toString().orEmpty(),
        preview = preview,
        signatureState = SignatureState(
            signatureCheckInUrl = preview.checkIn.signature?.imageUrl.orEmpty(),
            infoMessageRes = R.string.digital_invoice_signature_check_out_info,
        ),
        note = note,
        type = invoiceType,
        providerName = providerName,
    )

    /**
     * Returns null inside the window from the shift start minus 30 minutes to the shift end, with
     * both ends included. Otherwise it returns an alert whose message shows both bounds as times.
     */
    private fun startTimeAlert(dateTime: LocalDateTime): DigitalInvoiceAlertViewState? {
        val earliest = UiDateFormatterUtil.toLocalDateTime(shift.startDateTime).minusMinutes(DEFAULT_RESTRICT_TIME_IN_MINUTES.toLong())
        val latest = UiDateFormatterUtil.toLocalDateTime(shift.endDateTime)
        if (!dateTime.isBefore(earliest) && !dateTime.isAfter(latest)) return null
        return alert(
            R.string.digital_invoice_start_time_alert_title,
            R.string.digital_invoice_start_time_alert_message,
            listOf(UiDateFormatterUtil.formatTime(earliest.toLocalTime()), UiDateFormatterUtil.formatTime(latest.toLocalTime())),
        )
    }

    /**
     * The error's alert headline and message, when present, go along with the resource ids.
     * Dismissing pushes OnAlertDismiss back into reduce.
     */
    private fun alert(titleResId: Int, messageResId: Int, messageArgs: List<Any>? = null, error: DomainException? = null) =
        DigitalInvoiceAlertViewState(
            title = error?.alert?.headline,
            titleResId = titleResId,
            message = error?.alert?.message,
            messageResId = messageResId,
            messageArgs = messageArgs,
            secondaryButtonResId = R.string.ok,
            onDismiss = { push(Event.OnAlertDismiss) },
        )

    /** A check-in by location first looks the device's position up; without one the user is told to turn location on. */
    private fun checkIn(dateTime: LocalDateTime, byLocation: Boolean, signature: SignatureState?) = launch(dispatcherProvider.io()) {
        // The try covers both the location look-up and the repository call, so a failure in either
        // becomes CheckInFailed with the generic alert.
        val result = try {
            val location = if (byLocation) locationController.getLocation() else null
            // A missing location yields the location alert with a null error, and no check-in is
            // sent.
            if (byLocation && location == null) {
                Result.CheckInFailed(alert(R.string.digital_invoice_location_alert_title, R.string.digital_invoice_location_alert_message), null)
            } else {
                Result.CheckedIn(invoicingRepository.checkIn(shift, dateTime, location, signature))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops and no result is pushed.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Check-in failed")
            val error = e.asDomainException()
            Result.CheckInFailed(alert(R.string.digital_invoice_generic_error_title, R.string.digital_invoice_generic_error_message, error = error), error)
        }
        // The result is pushed as an event, so reduce handles it in whatever state is current at
        // that time.
        push(result)
    }

    /**
     * The preview is requested for the invoice type carried by the event, and that type comes back
     * with the answer.
     */
    private fun createPreview(event: Event.OnCreateInvoicePreview) = request {
        Result.PreviewCreated(
            event.invoiceType,
            invoicingRepository.createPreview(shift, event.startTime, event.endTime, event.breakTime, event.invoiceType),
        )
    }

    /**
     * Runs one repository call on io and pushes its Result; any exception except cancellation is
     * logged and becomes Failed.
     */
    private fun request(block: suspend () -> Result) = launch(dispatcherProvider.io()) {
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Digital invoice request failed")
            Result.Failed(e.asDomainException())
        }
        push(result)
    }

    /** Errors without the server's words (no connection) show the generic texts. */
    private fun Exception.asDomainException(): DomainException = this as? DomainException ?: DomainException(cause = this)

    /**
     * Only the location variant passes the extra check-in button text; the signature variant
     * leaves that argument out.
     */
    private fun startStep() = if (isLocationCheckIn) {
        DigitalInvoiceStepViewState(
            R.string.digital_invoice_start_title, R.string.digital_invoice_start_desc,
            R.string.digital_invoice_tip_chose_location, R.drawable.ic_place_outline, R.string.digital_invoice_check_in,
        )
    } else {
        DigitalInvoiceStepViewState(
            R.string.digital_invoice_start_title, R.string.digital_invoice_start_desc,
            R.string.digital_invoice_tip_chose_signature, R.drawable.ic_signature,
        )
    }

    private fun breakStep() = DigitalInvoiceStepViewState(
        R.string.digital_invoice_break_title, R.string.digital_invoice_break_desc,
        R.string.digital_invoice_tip_break, R.drawable.ic_clock,
    )

    /**
     * Tip and icon follow invoiceType, which a preview can change, so going back rebuilds this
     * step with the latest type.
     */
    private fun endStep() = DigitalInvoiceStepViewState(
        R.string.digital_invoice_end_title, R.string.digital_invoice_end_desc,
        if (invoiceType == WorkRecordType.DIGITAL_INVOICE) R.string.digital_invoice_signature_check_out_info else R.string.digital_invoice_tip_chose_location,
        if (invoiceType == WorkRecordType.DIGITAL_INVOICE) R.drawable.ic_signature else R.drawable.ic_place_outline,
        R.string.digital_invoice_preview_title,
    )
}
