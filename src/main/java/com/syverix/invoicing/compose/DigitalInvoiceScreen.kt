/*
 * Renders the digital-invoice flow as a full-screen bottom-sheet scaffold, and supplies the
 * dialogs that flow shows. The title, close action, navigation icon and body all come from the
 * current DigitalInvoiceContract.State. DigitalInvoiceScreen creates the start, end and break
 * picker states and a saveable note once, then passes them with the state into renderStep, so the
 * same picker values reach the submit confirmation, the preview and the signature screens. Every
 * user action leaves through push as a DigitalInvoiceContract.Event. Warning and error dialogs
 * build their title and message from preview warnings or a DomainException alert, falling back to
 * string resources.
 */
package com.syverix.invoicing.compose

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.syverix.coredomain.exceptions.DomainException
import com.syverix.coredomain.model.common.PaymentMethodType
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.coredomain.model.shift.endDateTime
import com.syverix.coredomain.model.shift.scheduledStart
import com.syverix.coredomain.model.shift.startDateTime
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceAlertViewState
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.DigitalInvoiceContract.State.BreakTimeEntry
import com.syverix.invoicing.DigitalInvoiceContract.State.CheckInSignatureEntry
import com.syverix.invoicing.DigitalInvoiceContract.State.EndTimeEntry
import com.syverix.invoicing.DigitalInvoiceContract.State.PreviewInvoice
import com.syverix.invoicing.DigitalInvoiceContract.State.StartTimeEntry
import com.syverix.invoicing.DigitalInvoiceStepViewState
import com.syverix.invoicing.R
import com.syverix.invoicing.common.warningsTitle
import com.syverix.invoicing.domain.model.DigitalInvoiceFee
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.invoicing.domain.model.DigitalInvoicePreviewWarning
import com.syverix.uiToolkit.bottomsheet.BottomSheetFullScreenDialogScaffold
import com.syverix.uiToolkit.dialog.ButtonListAlertDialog
import com.syverix.uiToolkit.dialog.TwoButtonAlertDialog
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.resourceTestTag as withIcon
import com.syverix.uiToolkit.picker.BreakTimePickerState
import com.syverix.uiToolkit.picker.DayHoursMinutesAPmTimePickerState
import com.syverix.uiToolkit.picker.rememberBreakTimePickerState
import com.syverix.uiToolkit.picker.rememberDateTimePickerState
import com.syverix.uiToolkit.theme.AppTheme as ShiftTheme
import java.math.BigDecimal

/**
 * Entry point: builds the picker and note state, picks the navigation icon and the title/close
 * pair from state, and hands the body to renderStep. A non-null selectedShiftStartTime seeds the
 * start picker instead of the shift's own start time.
 */
@Composable
fun DigitalInvoiceScreen(
    shift: Shift,
    selectedShiftStartTime: String? = null,
    state: DigitalInvoiceContract.State,
    push: (DigitalInvoiceContract.Event) -> Unit,
    onTermsOfServiceAndPrivacyPolicyClick: (link: String) -> Unit,
) {

    ShiftTheme {

        // The picker states are remembered here, above renderStep, so the values the user picked
        // are the same objects that later steps read when they submit or show signatures.
        val startPickerState = getStartPickerState(selectedShiftStartTime, shift)

        val endPickerState = getEndPickerState(shift)

        val breakTimePickerState = rememberBreakTimePickerState()

        val note = rememberOptionalNoteState()

        // Only the five listed step types get a back icon; every other state gets null, so the
        // scaffold shows no navigation icon. This choice does not depend on the close action
        // chosen below.
        val navigationIcon: @Composable (() -> Unit)? = when(state){
            is StartTimeEntry,
            is CheckInSignatureEntry,
            is BreakTimeEntry,
            is EndTimeEntry,
            is PreviewInvoice -> { { DigitalInvoiceBackButton(push) } }
            else -> null
        }

        // Title of the top bar paired with its optional back action
        val flags = when {
            state is PreviewInvoice -> {
                // Check-out is tested before check-in, so a preview with both flags set gets a
                // check-out title. Both signature titles pair with a null close action, while the
                // plain preview keeps OnBack.
                when {
                    state.isCheckOut -> {
                        // The DIGITAL_INVOICE work record type gets the check-out signature title;
                        // any other type gets the facility signature title.
                        when (state.type) {
                            WorkRecordType.DIGITAL_INVOICE -> {
                                stringResource(R.string.digital_invoice_signature_check_out_title) to null
                            }
                            else -> {
                                stringResource(R.string.digital_invoice_facility_signature) to null
                            }
                        }
                    }
                    state.isCheckIn -> {
                        stringResource(R.string.digital_invoice_signature_check_in_title) to null
                    }
                    else -> {
                        stringResource(R.string.digital_invoice_preview_title) to { push(DigitalInvoiceContract.Event.OnBack) }
                    }
                }
            }
            // A check-in signature entry shows the check-in title but, unlike the check-in preview
            // above, keeps the OnBack close action.
            state is CheckInSignatureEntry -> {
                stringResource(R.string.digital_invoice_signature_check_in_title) to { push(DigitalInvoiceContract.Event.OnBack) }
            }
            else -> {
                "" to { push(DigitalInvoiceContract.Event.OnBack) }
            }
        }
        // States matched by neither branch get an empty title with the OnBack close action; for
        // example, StartTimeEntry shows no title text, but closing still pushes OnBack.
        val title = flags.first
        val executeBackButton = flags.second

        BottomSheetFullScreenDialogScaffold(
            title = title,
            onClose = executeBackButton,
            navigationIcon = navigationIcon,
            backgroundColor = MaterialTheme.colors.background,
            content = { innerPadding ->
                renderStep(
                    innerPadding = innerPadding,
                    state = state,
                    shift = shift,
                    breakTimePickerState = breakTimePickerState,
                    push = push,
                    startPickerState = startPickerState,
                    endPickerState = endPickerState,
                    note = note,
                    onTermsOfServiceAndPrivacyPolicyClick = onTermsOfServiceAndPrivacyPolicyClick,
                )
            },
        )
    }
}

/**
 * Keeps the note's text and selection through rememberSaveable with TextFieldValue.Saver. The text
 * argument seeds only the first value, because the init lambda does not run again once a value is
 * remembered or restored.
 */
@Composable
fun rememberOptionalNoteState(text: String = ""): MutableState<TextFieldValue> {
    return rememberSaveable(
        stateSaver = TextFieldValue.Saver,
    ) {
        return@rememberSaveable mutableStateOf(TextFieldValue(text))
    }
}

/**
 * Seeds the start picker from one LocalDateTime, and its date part becomes the picker's date. A
 * selected start string is parsed against shift.scheduledStart; otherwise shift.startDateTime is
 * used.
 */
@Composable
private fun getStartPickerState(
    selectedStartTime: String?,
    shift: Shift
): DayHoursMinutesAPmTimePickerState {
    return selectedStartTime?.let { selectedTime ->
        val localDateTime = UiDateFormatterUtil.toLocalDateTimeWithStart(selectedTime, shift.scheduledStart)
        val localDate = localDateTime.toLocalDate()
        return@let rememberDateTimePickerState(localDate, localDateTime)
    } ?: run {
        val localDateTime = UiDateFormatterUtil.toLocalDateTime(shift.startDateTime)
        val localDate = localDateTime.toLocalDate()
        return@run rememberDateTimePickerState(localDate, localDateTime)
    }
}

/**
 * Seeds the end picker from shift.endDateTime, with the picker's date taken from that same value.
 */
@Composable
private fun getEndPickerState(
        shift: Shift,
): DayHoursMinutesAPmTimePickerState {
    val localDateTime = UiDateFormatterUtil.toLocalDateTime(shift.endDateTime)
    val localDate = localDateTime.toLocalDate()
    return rememberDateTimePickerState(localDate, localDateTime)
}

/**
 * Turns each warning into its own paragraph of two spaces, a bullet, two spaces, the message and a
 * newline. The restLine indent shifts every wrapped line after a paragraph's first by 12 sp. Two
 * warnings give two bullet paragraphs; an empty list gives empty text.
 */
private fun buildWarningText(warnings: List<DigitalInvoicePreviewWarning>): AnnotatedString {
    val paragraphStyle = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))
    return buildAnnotatedString {
        warnings.forEach { warning ->
            withStyle(paragraphStyle) {
                append("  ")
                append("\u2022")
                append("  ")
                append(warning.warningMessage)
                append("\n")
            }
        }
    }
}

@Composable
internal fun DigitalInvoiceBackButton(push: (DigitalInvoiceContract.Event) -> Unit) {
    // The modifier is built with withIcon from R.drawable.ic_back; a click pushes OnBack.
    val modifier = Modifier.withIcon(R.drawable.ic_back)
    IconButton(
        onClick = { push(DigitalInvoiceContract.Event.OnBack) },
        modifier = modifier
    ) {
    }
}

/**
 * Title uses a non-empty alert.title, else titleResId. The message tries, in order, a non-empty
 * message, then messageResId formatted with messageArgs, then plain messageResId. For example, an
 * empty message with args ["3"] yields the formatted resource. A dismiss label is passed only when
 * secondaryButtonResId is set.
 */
@Composable
internal fun DigitalInvoiceAlertDialog(alert: DigitalInvoiceAlertViewState) {
    val title = alert.title?.takeIf { it.isNotEmpty() } ?: stringResource(alert.titleResId)
    val message = alert.message?.takeIf { it.isNotEmpty() }
        ?: alert.messageArgs?.let { stringResource(alert.messageResId, *it.toTypedArray()) }
        ?: stringResource(alert.messageResId)

    val secondaryButtonTitle = alert.secondaryButtonResId?.let { stringResource(it) }

    ButtonListAlertDialog(
            title = title,
            body = message,
            ctaButtons = alert.buttons,
            dismissButtonText = secondaryButtonTitle,
            onDismiss = alert.onDismiss
    )
}

/**
 * Design-time rendering of the warnings dialog with two warnings that both need manual review.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("unused")
@Composable
private fun PreviewWarningsAlertDialogWithManualReviewWarningsPreview() {
    DigitalInvoicePreviewWarningsDialog(state = getEndTimeStateWithManualReviewWarnings(false, true)) {}
}

/**
 * Design-time rendering with one manual-review warning.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("unused")
@Composable
private fun PreviewWarningsAlertDialogWithManualReviewWarningPreview() {
    DigitalInvoicePreviewWarningsDialog(state = getEndTimeStateWithManualReviewWarnings(true, true)) {}
}

/**
 * Design-time rendering with two warnings and no manual review.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("unused")
@Composable
private fun PreviewWarningsAlertDialogWithNoManualReviewWarningsPreview() {
    DigitalInvoicePreviewWarningsDialog(state = getEndTimeStateWithManualReviewWarnings(false, false)) {}
}

/**
 * Design-time rendering with one warning and no manual review.
 */
@ExcludeFromJacocoGeneratedReport
@Suppress("unused")
@Composable
private fun PreviewWarningsAlertDialogWithNoManualReviewWarningPreview() {
    DigitalInvoicePreviewWarningsDialog(state = getEndTimeStateWithManualReviewWarnings(true, false)) {}
}

/**
 * Builds a sample EndTimeEntry with no error and a non-null provider and preview. The warnings
 * dialog therefore takes its text from the warnings, and its confirm pushes the continue event.
 * singleWarning selects the one-item or two-item list, and isManualReview is applied to every
 * warning.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun getEndTimeStateWithManualReviewWarnings(singleWarning: Boolean, isManualReview: Boolean): EndTimeEntry {
    val endTimeStepViewState = DigitalInvoiceStepViewState(
        R.string.digital_invoice_end_title,
        R.string.digital_invoice_end_desc,
        R.string.digital_invoice_tip_chose_location,
        R.drawable.ic_place_outline
    )

    // The positional arguments follow DigitalInvoicePreview's constructor order; only warnings and
    // checkIn are passed by name.
    val previewInvoiceState = DigitalInvoicePreview(
        31688,
        235,
        listOf(
            DigitalInvoiceFee("MedMal", 11),
            DigitalInvoiceFee("Malpractice Insurance", 214),
            DigitalInvoiceFee("Pay Card Load Fee", 10),
        ),
        PaymentMethodType.PayCard,
        4225,
        31393,
        BigDecimal(7.5),
        warnings = if (singleWarning) getDigitalInvoicePreviewWarning(isManualReview) else getDigitalInvoicePreviewWarnings(isManualReview),
        checkIn = ShiftAssignmentCheckIn(null, "2024-01-01T18:00:00Z")
    )
    return EndTimeEntry(
        step = endTimeStepViewState,
        shouldShowLoading = false,
        alertState = null,
        provider = "test provider",
        preview = previewInvoiceState,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun getDigitalInvoicePreviewWarning(isManualReview: Boolean): List<DigitalInvoicePreviewWarning> {
    val overlapWarning = "The hours you entered overlap with a previously worked shift."
    return listOf(DigitalInvoicePreviewWarning(overlapWarning, "Overlapping Hours", isManualReview))
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun getDigitalInvoicePreviewWarnings(isManualReview: Boolean): List<DigitalInvoicePreviewWarning> {
    val overlapWarning = "The hours you entered overlap with a previously worked shift."

    val greaterWarning = "Your total hours reported are greater than the original shift details."

    return listOf(
        DigitalInvoicePreviewWarning(overlapWarning, "Overlapping Hours", isManualReview),
        DigitalInvoicePreviewWarning(greaterWarning, "Invoice Hours Exceed Shift Details", isManualReview)
    )
}

@Suppress("UNUSED_EXPRESSION", "KotlinConstantConditions")
@Composable
internal fun DigitalInvoiceEndTimeErrorDialog(state: EndTimeEntry, push: (DigitalInvoiceContract.Event) -> Unit) {
    if (state.error != null) {
        // if there's an error DigitalInvoicePreviewWarningsDialog will render the error's alert
        DigitalInvoicePreviewWarningsDialog(state, push)
    } else {
        // A null preview makes this expression null, and isNullOrEmpty counts that as empty, so
        // only a present, non-empty list opens the warnings dialog.
        if (!state.preview?.warnings.isNullOrEmpty()) {
            DigitalInvoicePreviewWarningsDialog(state, push)
        } else if (state.alertState != null) {
            DigitalInvoiceAlertDialog(state.alertState)
        }
    }
}

@Composable
@Suppress("LongParameterList")
internal fun DigitalInvoicePreview(
    state: PreviewInvoice,
    push: (DigitalInvoiceContract.Event) -> Unit,
    shift: Shift,
    startPickerState: DayHoursMinutesAPmTimePickerState,
    endPickerState: DayHoursMinutesAPmTimePickerState,
    breakTimePickerState: BreakTimePickerState,
    onTermsOfServiceAndPrivacyPolicyClick: (link: String) -> Unit,
) {
    when {
        state.error != null -> {
            // A non-DomainException error becomes null through as?, so the dialog falls back to
            // the generic title and message.
            DigitalInvoicePreviewErrorDialog(state.error as? DomainException, push)
        }
        // Until the submission is confirmed, only the confirmation dialog is shown, built from the
        // current picker values.
        state.isSubmitted == false -> {
            DigitalInvoicePreviewSubmitDialog(
                shift,
                state.type,
                state.displayInstantPayInfo,
                startPickerState,
                endPickerState,
                breakTimePickerState,
                push
            )
        }
        state.isCheckOut -> {
            DigitalInvoicePreviewCheckOutSignature(state, startPickerState, endPickerState, breakTimePickerState, shift, push)
        }
        state.isCheckIn -> {
            // The check-in view gets its start time from the start picker; the call below copies
            // signatureState again to add the signature fields and keeps this start time.
            val updatedState = state.copy(signatureState = state.signatureState.copy(startTime = startPickerState.dateTime))
            DigitalInvoicePreviewCheckInSignature(updatedState, shift)
        }
        else -> {
            // The editable preview uses the picker values as the current start, end and break,
            // together with the provider's name from state.
            return DigitalInvoicePreviewScreen(
                state,
                state.providerName,
                shift,
                startTime = startPickerState.dateTime,
                endTime = endPickerState.dateTime,
                breakTime = breakTimePickerState.breakTime,
                push,
                onTermsOfServiceAndPrivacyPolicyClick,
            )
        }
    }
}

@Composable
private fun DigitalInvoicePreviewSubmitDialog(
    shift: Shift,
    chosenInvoiceType: WorkRecordType,
    displaySignatureInvoiceInstantPayInfo: Boolean,
    startPickerState: DayHoursMinutesAPmTimePickerState,
    endPickerState: DayHoursMinutesAPmTimePickerState,
    breakTimePickerState: BreakTimePickerState,
    push: (DigitalInvoiceContract.Event) -> Unit
) {
    val message = if (chosenInvoiceType == WorkRecordType.DIGITAL_INVOICE && displaySignatureInvoiceInstantPayInfo) {
        R.string.digital_invoice_signature_type_submit_confirmation_message
    } else {
        R.string.digital_invoice_submit_confirmation_message
    }
    TwoButtonAlertDialog(
        title = stringResource(R.string.digital_invoice_confirmation_title),
        body = stringResource(message),
        dismissButtonText = stringResource(R.string.cancel),
        confirmButtonText = R.string.confirm,
        onConfirm = {
            push(
                DigitalInvoiceContract.Event.OnSubmitDigitalInvoice(
                    shift,
                    startPickerState.dateTime,
                    endPickerState.dateTime,
                    breakTimePickerState.breakTime
                )
            )
        },
        onDismiss = {
            push(DigitalInvoiceContract.Event.OnCancelDigitalInvoiceSubmission)
        },
    )
}

@Composable
private fun DigitalInvoicePreviewErrorDialog(
    domainError: DomainException?,
    push: (DigitalInvoiceContract.Event) -> Unit
) {
    val title = domainError?.alert?.headline ?: stringResource(R.string.digital_invoice_generic_error_title)
    val message = domainError?.alert?.message ?: stringResource(R.string.digital_invoice_generic_error_message)
    TwoButtonAlertDialog(
            title = title,
            body = message,
            confirmButtonText = null,
            dismissButtonText = stringResource(R.string.ok),
            onConfirm = {},
            onDismiss = { push(DigitalInvoiceContract.Event.OnDismissSubmitAlert) },
    )
}

@Composable
private fun DigitalInvoicePreviewCheckOutSignature(
    state: PreviewInvoice,
    startPickerState: DayHoursMinutesAPmTimePickerState,
    endPickerState: DayHoursMinutesAPmTimePickerState,
    breakTimePickerState: BreakTimePickerState,
    shift: Shift,
    push: (DigitalInvoiceContract.Event) -> Unit,
) {
    val invoice = state.preview
    return DigitalInvoiceFacilitySignatureScreen(
        state = state.signatureState.copy(
            note = state.note,
            startTime = startPickerState.dateTime,
            breakTime = breakTimePickerState.breakTime,
            endTime = endPickerState.dateTime,
            totalHours = invoice.totalHours,
            isLoading = false
        ),
        displayMissingSignatureWarning = state.isFacilityEnabled,
        shift = shift,
        push = push,
    )
}

@Composable
private fun DigitalInvoicePreviewCheckInSignature(state: PreviewInvoice, shift: Shift) {
    val invoice = state.preview
    val firstName = invoice.checkIn.signature?.firstName.orEmpty()
    val lastName = invoice.checkIn.signature?.lastName.orEmpty()
    val signatureImage = invoice.checkIn.signature?.imageUrl.orEmpty()
    return DigitalInvoiceViewSignatureScreen(
        state = state.signatureState.copy(signatureImage = signatureImage, firstName = firstName, lastName = lastName, note = state.note),
        shift = shift,
    )
}

@Composable
fun DigitalInvoicePreviewWarningsDialog(
        state: EndTimeEntry,
        push: (DigitalInvoiceContract.Event) -> Unit,
) {
    val invoice = state.preview
    val warnings = invoice?.warnings
    var title = stringResource(R.string.digital_invoice_preview_alert_multi_warning_title)
    val defaultMessage = stringResource(R.string.unexpected_error_retry_message)

    // An error without an alert headline does not stop the fallback; the title then comes from the
    // warnings.
    val errorTitle = state.error?.run {
        alert?.headline
    } ?: warnings?.let { it.warningsTitle(title) }

    title = errorTitle ?: title
    val errorMessage = state.error?.run { alert?.message }

    val message = errorMessage ?: warnings?.let { getWarningMessageForAlert(warnings) } ?: defaultMessage

    TwoButtonAlertDialog(
        title = title,
        body = message,
        confirmButtonText = R.string.ok,
        dismissButtonText = null,
        onConfirm = {
            if (state.preview != null && state.provider != null) {
                val event =
                    DigitalInvoiceContract.Event.OnContinueWithDigitalInvoicePreviewWarning(
                        state.provider,
                        state.preview,
                    )
                push(event)
            } else {
                push(DigitalInvoiceContract.Event.OnAlertDismiss)
            }
        },
        onDismiss = {
            push(DigitalInvoiceContract.Event.OnAlertDismiss)
        },
    )
}

@Composable
private fun getWarningMessageForAlert(warnings: List<DigitalInvoicePreviewWarning>): String? {
    // Zero warnings give null, so the caller falls back to its default. One warning gives its
    // title, with the review sub-text appended when it needs manual review. For example, a
    // manual-review "Overlapping Hours" gives that title, a space and the sub-text. Two or more
    // warnings insert their bulleted messages into a format string.
    return when (warnings.size) {
        0 -> null
        1 -> {
            val warning = warnings.last()
            if (warning.isManualReview) {
                warning.title + " " + stringResource(R.string.digital_invoice_alert_warning_sub_text)
            } else {
                warning.title
            }
        }
        else -> {
            // A single manual-review warning anywhere in the list selects the manual-review
            // wording for the whole message.
            val isManualReviewRequired = warnings.any { it.isManualReview }
            if (isManualReviewRequired) {
                val warningTexts = buildWarningText(warnings)
                stringResource(
                    R.string.digital_invoice_preview_alert_multi_warning_message_manual_review,
                    warningTexts,
                )
            } else {
                val warningTexts = buildWarningText(warnings)
                stringResource(
                    R.string.digital_invoice_preview_alert_multi_warning_message_no_manual_review,
                    warningTexts,
                )
            }
        }
    }
}
