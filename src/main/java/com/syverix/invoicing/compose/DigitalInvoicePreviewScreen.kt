/*
 * Renders a review of a digital invoice before it is submitted: a large gross total, optional
 * signature rows, manual-review warnings, shift and time details, the payment method and an
 * earnings breakdown, with a pinned bottom bar holding terms text and a submit button.
 * DigitalInvoicePreviewScreen builds this from a PreviewInvoice state plus a name, a shift and
 * times passed in separately. The state's type and its manual-review check decide which signature
 * and warning rows appear. User actions leave only as DigitalInvoiceContract events through push,
 * or as link clicks through the terms callback. formatTotalHours and formatMinutes turn hour and
 * break values into text, and the fake-data builders at the end feed the Compose previews.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.coredomain.model.common.Address
import com.syverix.coredomain.model.common.Facility
import com.syverix.coredomain.model.common.FacilityType
import com.syverix.coredomain.model.common.PaymentMethodType
import com.syverix.coredomain.model.common.Specialty
import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.common.WorkRecordConfig
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.common.skill.testData.fakeSkills as testSkills
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckInSignature
import com.syverix.coredomain.model.shift.ShiftKind
import com.syverix.coredomain.model.shift.ShiftStatus
import com.syverix.coredomain.model.shift.dateText
import com.syverix.coredomain.model.shift.displayFacilityName
import com.syverix.coreui.data.model.shift.ShiftExtensions
import com.syverix.coreui.util.centsToCurrencyString
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import com.syverix.invoicing.common.labelRes
import com.syverix.invoicing.domain.model.DigitalInvoiceFee
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.invoicing.domain.model.DigitalInvoicePreviewWarning
import com.syverix.invoicing.domain.model.requiresManualReview
import com.syverix.uiToolkit.button.ProgressButton
import com.syverix.uiToolkit.dialog.ButtonListAlertDialog as AlertDialog
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.modifier.verticalScrollBar
import com.syverix.uiToolkit.modifier.resourceTestTag as withTestTag
import com.syverix.uiToolkit.spacer.LargeVerticalSpacer
import com.syverix.uiToolkit.spacer.MediumVerticalSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer
import com.syverix.uiToolkit.text.AnnotatedHtmlText
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.footnoteText
import com.syverix.uiToolkit.theme.itemBackground
import com.syverix.uiToolkit.theme.itemText
import com.syverix.uiToolkit.theme.link
import com.syverix.uiToolkit.theme.secondaryText
import com.syverix.uiToolkit.theme.titleText
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.floor

/**
 * Shows start, end and break from these parameters, not from state.signatureState, so the caller
 * decides which times are displayed. Buttons never change state here; they only push events.
 */
@Composable
fun DigitalInvoicePreviewScreen(
    state: DigitalInvoiceContract.State.PreviewInvoice,
    name: String,
    shift: Shift,
    startTime: LocalDateTime,
    endTime: LocalDateTime,
    breakTime: LocalTime,
    push: (DigitalInvoiceContract.Event) -> Unit,
    onTermsOfServiceAndPrivacyPolicyClick: (String) -> Unit,
) {
    // Remembered outside with(state), so the scroll position survives recomposition when a new
    // state arrives. The same instance drives verticalScroll and verticalScrollBar, so the bar
    // tracks the real offset.
    val scrollState = rememberScrollState()
    // Brings the PreviewInvoice members (preview, type, signatureState) and its extension
    // composables into scope, so they can be used without qualification below.
    with(state) {
        // Scaffold pins the bottom bar. The content column applies paddingValues so its last rows
        // are not drawn under the bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                DigitalInvoicePreviewBottomBar(
                    state,
                    onTermsOfServiceAndPrivacyPolicyClick,
                    push,
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
            ) {
                // Sits above the scrolling column, so the gross total stays visible while the
                // details scroll.
                Text(
                    text = preview.grossTotal.centsToCurrencyString(),
                    modifier = Modifier.padding(start = smallPadding(), bottom = smallPadding()),
                    color = MaterialTheme.colors.titleText,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Only this inner column scrolls. Background is set before the padding so the
                // surface colour also fills the padded edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(MaterialTheme.colors.surface)
                        .verticalScroll(scrollState)
                        .verticalScrollBar(scrollState, true)
                        .padding(start = defaultPadding(), end = defaultPadding(), bottom = defaultPadding()),
                ) {
                    // Warnings come first, above the signature rows and details, so a user sees
                    // any manual-review notice before the numbers.
                    DigitalInvoicePreviewManualReviewWarnings()

                    // Renders only when the signatureCheckInUrl is not empty.
                    if (state.signatureState.signatureCheckInUrl.isNotEmpty()) {
                        // Always marked signed, because a non-empty check-in URL is treated here
                        // as proof the check-in signature exists. Tapping it pushes the current
                        // signatureState so the handler can show it.
                        DigitalInvoiceSignatureItem(
                            textResId = R.string.digital_invoice_signature_check_in_title,
                            onClick = { push(DigitalInvoiceContract.Event.OnCheckInSignatureClick(signatureState)) },
                            isSigned = true
                        )
                        VerticalSpacer(size = 1.dp)
                    }

                    // The check-out row appears for digital invoices, or for geofence invoices
                    // whose preview needs manual review. For any other case the row is hidden and
                    // nothing here asks for a signature.
                    if (type == WorkRecordType.DIGITAL_INVOICE || isLocationManualReviewRequired()) {
                        // A geofence invoice under manual review asks for a facility signature
                        // instead of the usual check-out title. The same
                        // signatureState.hasCheckOutSignature flag marks the row signed in both
                        // cases and also gates the submit button.
                        val signatureCheckOutTitle = if (isLocationManualReviewRequired()) {
                            R.string.digital_invoice_facility_signature
                        } else {
                            R.string.digital_invoice_signature_check_out_title
                        }
                        DigitalInvoiceSignatureItem(
                            textResId = signatureCheckOutTitle,
                            onClick = { push(DigitalInvoiceContract.Event.OnCheckOutSignatureClick(signatureState)) },
                            isSigned = signatureState.hasCheckOutSignature,
                        )

                        SmallVerticalSpacer()
                    }

                    // Rows are grouped by spacing: a SmallVerticalSpacer separates groups, while a
                    // 1.dp gap joins rows that belong together, like facility and shift or start,
                    // break and end.
                    DigitalInvoicePreviewItem(stringResource(id = R.string.name), name)
                    SmallVerticalSpacer()
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.digital_invoice_facility),
                        shift.displayFacilityName,
                    )
                    VerticalSpacer(size = 1.dp)
                    // Joins the shift date and its formatted time range with a comma into one
                    // value string.
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.digital_invoice_shift),
                        shift.dateText() + ", " + ShiftExtensions.getFormattedShiftTimeImmediate(shift)
                    )
                    SmallVerticalSpacer()
                    // Only the time of day is shown, so a start and end on different dates read
                    // the same as same-day times.
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.digital_invoice_start_time),
                        UiDateFormatterUtil.formatTime(startTime.toLocalTime()),
                    )
                    VerticalSpacer(size = 1.dp)
                    // The break is stored as a LocalTime but read as a duration. For example, 0:30
                    // becomes "30 min" through formatMinutes.
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.digital_invoice_break_duration),
                        breakTime.formatMinutes(),
                    )
                    VerticalSpacer(size = 1.dp)
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.digital_invoice_end_time),
                        UiDateFormatterUtil.formatTime(endTime.toLocalTime()),
                    )
                    SmallVerticalSpacer()
                    // Uses the server-side preview.totalHours rather than working the hours out
                    // from the start, end and break shown above, so the two can differ.
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.total_hours),
                        formatTotalHours(preview.totalHours),
                    )
                    SmallVerticalSpacer()
                    // labelRes maps the payment method to a string resource, which stringResource
                    // then resolves.
                    DigitalInvoicePreviewItem(
                        stringResource(id = R.string.payment_method),
                        stringResource(preview.paymentMethod.labelRes()),
                    )
                    SmallVerticalSpacer()

                    DigitalInvoicePreviewEarnings(preview)

                    LargeVerticalSpacer()
                }
            }

            // Drawn inside the Scaffold content only while alertView is non-null. The dismiss
            // button text is optional and is left null when there is no secondaryButtonResId.
            state.alertView?.let { alertDialog ->
                AlertDialog(
                    title = stringResource(alertDialog.titleResId),
                    body = stringResource(alertDialog.messageResId),
                    ctaButtons = alertDialog.buttons,
                    dismissButtonText = alertDialog.secondaryButtonResId?.let { stringResource(it) },
                    onDismiss = alertDialog.onDismiss,
                )
            }
        }
    }
}

/**
 * Receives the state both as receiver and as the state parameter. requiresSignature and
 * state.requiresSignature read the same object.
 */
@Composable
private fun DigitalInvoiceContract.State.PreviewInvoice.DigitalInvoicePreviewBottomBar(
    state: DigitalInvoiceContract.State.PreviewInvoice,
    onTermsOfServiceAndPrivacyPolicyClick: (String) -> Unit,
    push: (DigitalInvoiceContract.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        Divider()
        // The terms wording depends on whether a signature is required. In both cases the
        // terms-of-service URL resource is passed as the format argument, and a tapped link's
        // string goes to onTermsOfServiceAndPrivacyPolicyClick.
        AnnotatedHtmlText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = defaultPadding(), top = smallPadding(), end = defaultPadding()),
            htmlText = stringResource(
                if (state.requiresSignature) {
                    R.string.digital_invoice_agree_terms_and_conditions
                } else {
                    R.string.digital_invoice_geofencing_agree_terms_and_conditions
                },
                stringResource(R.string.terms_of_service_url),
            ),
            style = MaterialTheme.typography.footnoteText.copy(color = MaterialTheme.colors.onSurface),
            linkStyle = SpanStyle(color = MaterialTheme.colors.link, fontWeight = FontWeight.SemiBold),
            onLinkClick = onTermsOfServiceAndPrivacyPolicyClick,
        )
        MediumVerticalSpacer()
        // One resource id serves as both the button label and its test tag, so tests find the
        // button by the same id the UI displays.
        val submit = R.string.submit
        // Because && binds tighter than ||, the button is enabled when no signature is required,
        // or when no invoice error exists and the check-out signature is present. For example,
        // requiresSignature true, no error and no signature gives disabled; requiresSignature
        // false gives enabled whatever the other flags are. saveIsLoading shows the progress
        // state.
        ProgressButton(
            modifier = Modifier.padding(horizontal = defaultPadding()).withTestTag(submit),
            text = stringResource(submit),
            loading = saveIsLoading,
            enabled = !requiresSignature || !digitalInvoiceErrorExists && signatureState.hasCheckOutSignature,
            onClick = {
                push(DigitalInvoiceContract.Event.OnConfirmDigitalInvoiceSubmission)
            },
        )
        MediumVerticalSpacer()
    }
}

/**
 * Lists rate, subtotal, optional fees and estimated total. The bottom-sheet flag is remembered
 * here and handed to DigitalInvoiceEstimatedFees so that child can open and close it. It resets to
 * false whenever this composable leaves composition.
 */
@Composable
private fun ColumnScope.DigitalInvoicePreviewEarnings(invoicePreview: DigitalInvoicePreview) {
    val showEstimatedFeesBottomSheet = remember { mutableStateOf(false) }

    DigitalInvoicePreviewItem(
        key = stringResource(id = R.string.digital_invoice_rate),
        value = invoicePreview.billingRate.centsToCurrencyString(),
    )
    VerticalSpacer(size = 1.dp)
    DigitalInvoicePreviewItem(
        key = stringResource(id = R.string.subtotal),
        value = invoicePreview.subtotal.centsToCurrencyString(),
    )
    // The fee row and its gap are skipped when estimatedFees is zero or negative, so a fee-free
    // invoice goes straight from subtotal to total.
    if (invoicePreview.estimatedFees > 0) {
        VerticalSpacer(size = 1.dp)

        // orEmpty treats a null fee list as empty. With a breakdown, the expandable fees item is
        // shown; without one, a plain row shows only the fee amount.
        if (invoicePreview.fees.orEmpty().isNotEmpty()) {
            DigitalInvoiceEstimatedFees(
                invoicePreview.estimatedFees,
                invoicePreview.fees,
                showEstimatedFeesBottomSheet,
            )
        } else {
            DigitalInvoicePreviewItem(
                key = stringResource(id = R.string.estimated_fees),
                value = invoicePreview.estimatedFees.centsToCurrencyString(),
            )
        }
    }
    VerticalSpacer(size = 1.dp)
    // The estimated total shows grossTotal, the same value as the large header at the top of the
    // screen.
    DigitalInvoicePreviewItem(
        key = stringResource(id = R.string.digital_invoice_estimated_total),
        value = invoicePreview.grossTotal.centsToCurrencyString(),
    )
}

/**
 * A public key–value row used for every detail line. The key sits at the start in secondary
 * colour, the value at the end. When onClick is null the row is not clickable at all.
 */
@Composable
fun DigitalInvoicePreviewItem(
    key: String,
    value: String,
    onClick: (() -> Unit)? = null,
    horizontalPadding: Dp = defaultPadding(),
    verticalPadding: Dp = 14.dp,
) {
    // Background comes before padding, so the item colour covers the padded area. The trailing let
    // adds clickable only when onClick is given. Because it follows the padding, the touch target
    // and ripple cover only the area inside that padding.
    val modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(MaterialTheme.colors.itemBackground)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding)
        .withTestTag(R.id.digital_invoice_value)
        .let { base -> onClick?.let { base.clickable(onClick = it) } ?: base }
    // SpaceBetween pushes the key to the left edge and the value to the right, with the row height
    // set by the taller text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = key,
            color = MaterialTheme.colors.secondaryText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.itemText,
        )
        Text(
            text = value,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.itemText,
        )
    }
}

/**
 * The two branches never both apply: the first needs a DIGITAL_INVOICE with geofencing enabled,
 * and the second needs a GEOFENCE_INVOICE. Other types show no warning item.
 */
@Composable
private fun DigitalInvoiceContract.State.PreviewInvoice.DigitalInvoicePreviewManualReviewWarnings() {
    if (type == WorkRecordType.DIGITAL_INVOICE && isGeofencingEnabled) {
        SignatureInstantPayInfoItem()
    } else if (isLocationManualReviewRequired()) {
        // Passes the whole preview and the optional note, so the review item can show the warnings
        // together with any explanation the user gave.
        GeofencingManualReviewItem(preview, note)
    }
}

@Composable
private fun DigitalInvoiceContract.State.PreviewInvoice.isLocationManualReviewRequired(): Boolean =
    type == WorkRecordType.GEOFENCE_INVOICE && preview.requiresManualReview()

/**
 * toInt truncates the whole hours, and the fraction is scaled to minutes and floored. For example,
 * 7.5 gives 7 and 30, so "7 hrs 30 min"; 1.25 gives "1 hr 15 min"; 0.75 gives "45 min"; and 8
 * gives "8 hrs 0 min", since minutes are always printed.
 */
fun formatTotalHours(totalHours: BigDecimal): String {
    val hours = totalHours.toInt()
    val minutes = floor((totalHours.toDouble() - hours) * 60).toInt()
    return if (hours > 0) {
        if (hours > 1) "$hours hrs $minutes min" else "$hours hr $minutes min"
    } else {
        "$minutes min"
    }
}

/**
 * Reads a nullable LocalTime as a duration: hours times 60 plus minutes, with seconds ignored. For
 * example, 0:39 gives "39 min", 1:15 gives "75 min", and null gives "0 min".
 */
internal fun LocalTime?.formatMinutes(): String {
    if (this != null) {
        val breakMinutes = minute + hour * 60
        return "$breakMinutes min"
    }
    return "0 min"
}

/**
 * Fake state for the signature flow: a DIGITAL_INVOICE with no check-out signature yet, so the
 * check-out row renders unsigned. alertView and note are null, so no dialog or note appears.
 */
@ExcludeFromJacocoGeneratedReport
private fun createSignaturePreviewInvoice(): DigitalInvoiceContract.State.PreviewInvoice =
    DigitalInvoiceContract.State.PreviewInvoice(
        "",
        DigitalInvoicePreview(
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
            emptyList(),
            ShiftAssignmentCheckIn(
                ShiftAssignmentCheckInSignature("First", "Last", "url", "fullUrl"),
                "2024-01-01T18:00:00Z",
            ),
        ),
        null,
        false,
        signatureState = DigitalInvoiceContract.SignatureState(
            startTime = LocalDateTime.of(2025, 10, 1, 15, 59, 59),
            breakTime = LocalTime.of(0, 39, 0),
            endTime = LocalDateTime.of(2025, 10, 1, 23, 59, 59),
            totalHours = BigDecimal.valueOf(7.5),
            hasCheckOutSignature = false,
            infoMessageRes = R.string.digital_invoice_signature_check_out_info,
        ),
        alertView = null,
        note = null,
        type = WorkRecordType.DIGITAL_INVOICE,
    )

/**
 * Fake geofence-invoice state for previews. multipleWarnings picks one or two warnings and addNote
 * decides whether a user note is attached. It is not private, so code outside this file can reuse
 * it.
 */
@ExcludeFromJacocoGeneratedReport
fun createPreviewInvoiceWithWarnings(
    addNote: Boolean = true,
    multipleWarnings: Boolean = false,
): DigitalInvoiceContract.State.PreviewInvoice =
    DigitalInvoiceContract.State.PreviewInvoice(
        "",
        DigitalInvoicePreview(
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
            if (multipleWarnings) {
                // Two warnings, for checking how the review item lays out more than one entry.
                listOf(
                    DigitalInvoicePreviewWarning(
                        "The hours you entered overlap with a previously worked shift.",
                        "test title",
                        true,
                    ),
                    DigitalInvoicePreviewWarning(
                        "Your total hours reported are greater than the original shift details.",
                        "test title",
                        true,
                    ),
                )
            } else {
                // The single-warning case repeats the first warning from the multi-warning list.
                listOf(
                    DigitalInvoicePreviewWarning(
                        "The hours you entered overlap with a previously worked shift.",
                        "test title",
                        true,
                    )
                )
            },
            ShiftAssignmentCheckIn(
                ShiftAssignmentCheckInSignature("First", "Last", "url", "fullUrl"),
                "2024-01-01T18:00:00Z",
            ),
        ),
        null,
        false,
        signatureState = DigitalInvoiceContract.SignatureState(
            startTime = LocalDateTime.of(2025, 10, 1, 15, 59, 59),
            breakTime = LocalTime.of(0, 39, 0),
            endTime = LocalDateTime.of(2025, 10, 1, 23, 59, 59),
            totalHours = BigDecimal.valueOf(7.5),
            hasCheckOutSignature = false,
            infoMessageRes = R.string.digital_invoice_signature_check_out_info,
        ),
        alertView = null,
        note = if (addNote) {
            "I worked an extra 30 minutes to provide the necessary care to a patient. Pat Rivera, the director, said she would approve it."
        } else {
            // Without a note, GeofencingManualReviewItem receives null for it.
            null
        },
        type = WorkRecordType.GEOFENCE_INVOICE,
    )

/**
 * Fake shift used only for the facility name, date and time rows. Its work record config is PAPER
 * for both values, which this screen does not read.
 */
@ExcludeFromJacocoGeneratedReport
private fun createPreviewShift(): Shift =
    Shift(
        "1234",
        "2022-04-27T14:00:00+00:00",
        "2022-04-27T22:00:00+00:00",
        "2022-06-01 6:00:00",
        "2022-06-01 14:00:00",
        "Central",
        false,
        true,
        ShiftKind.EVENING_SHIFT,
        distance = 13.147915203714422,
        facilityType = FacilityType(8L, "Skilled Nursing Facility", "#AF52DE"),
        facility = Facility(
            505L,
            "Super Cool Facility with a very long name here",
            "(555) 555-0100",
            address = Address(
                0L,
                "100 Example Rd",
                city = "Austin",
                zipCode = "78701",
                state = State("id", "TX", true, "Texas"),
            ),
            workRecordConfig = WorkRecordConfig(WorkRecordType.PAPER, WorkRecordType.PAPER),
        ),
        skills = testSkills(),
        specialty = Specialty("6", "44", "CNA", true, "Certified Nursing Aide"),
        totalPay = BigDecimal.valueOf(25.95),
        status = ShiftStatus.WorklogNeeded(),
    )

/**
 * Previews the signature flow. It passes fixed start, end and break values, which differ from the
 * times inside the fake signatureState.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DigitalInvoiceSignaturePreviewScreenPreview() {
    AppTheme {
        DigitalInvoicePreviewScreen(
            state = createSignaturePreviewInvoice(),
            name = "Jamie Rowan, CNA",
            shift = createPreviewShift(),
            startTime = LocalDateTime.of(LocalDate.of(2022, 6, 1), LocalTime.of(6, 0)),
            endTime = LocalDateTime.of(LocalDate.of(2022, 6, 1), LocalTime.of(14, 0)),
            breakTime = LocalTime.of(0, 30),
            push = {},
            onTermsOfServiceAndPrivacyPolicyClick = {},
        )
    }
}

/**
 * These four previews cover each mix of note and warning count for the geofence layout by
 * delegating to the two helper previews below.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DigitalInvoicePreviewScrWithGeofencingPreviewWithoutNoteWithSingleWarning() {
    AppTheme {
        DigitalInvoiceWithGeofencingPreviewScreenPreviewWithSingleWarning(addNote = false)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DigitalInvoicePreviewScrWithGeofencingPreviewWithoutNoteWithMultipleWarnings() {
    AppTheme {
        DigitalInvoiceWithGeofencingPreviewScreenPreviewWithMultipleWarnings(addNote = false)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DigitalInvoicePreviewScrWithGeofencingPreviewWithNote() {
    AppTheme {
        DigitalInvoiceWithGeofencingPreviewScreenPreviewWithSingleWarning(addNote = true)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DigitalInvoicePreviewScrWithGeofencingPreviewWithNoteWithMultipleWarnings() {
    AppTheme {
        DigitalInvoiceWithGeofencingPreviewScreenPreviewWithMultipleWarnings(addNote = true)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DigitalInvoiceWithGeofencingPreviewScreenPreviewWithSingleWarning(
    addNote: Boolean = true
) {
    AppTheme {
        // Fixed times: a 30-minute break, shown as "30 min". The total-hours row still comes from
        // the fake preview data, not from these times.
        val startTime = LocalDateTime.of(LocalDate.of(2022,6,1), LocalTime.of(6,0))
        val endTime = LocalDateTime.of(LocalDate.of(2022,6,1), LocalTime.of(14,0))
        val breakDuration = LocalTime.of(0,30)

        DigitalInvoicePreviewScreen(
            state = createPreviewInvoiceWithWarnings(addNote),
            name = "Jamie Rowan, CNA",
            shift = createPreviewShift(),
            startTime = startTime,
            endTime = endTime,
            breakTime = breakDuration,
            push = {},
            onTermsOfServiceAndPrivacyPolicyClick = {},
        )
    }
}

/**
 * Same as the single-warning helper except that it passes multipleWarnings = true to the state
 * builder.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DigitalInvoiceWithGeofencingPreviewScreenPreviewWithMultipleWarnings(
    addNote: Boolean = true
) {
    AppTheme {
        val startTime = LocalDateTime.of(LocalDate.of(2022,6,1), LocalTime.of(6,0))
        val endTime = LocalDateTime.of(LocalDate.of(2022,6,1), LocalTime.of(14,0))
        val breakDuration = LocalTime.of(0,30)

        DigitalInvoicePreviewScreen(
            state = createPreviewInvoiceWithWarnings(addNote, true),
            name = "Jamie Rowan, CNA",
            shift = createPreviewShift(),
            startTime = startTime,
            endTime = endTime,
            breakTime = breakDuration,
            push = {},
            onTermsOfServiceAndPrivacyPolicyClick = {},
        )
    }
}
