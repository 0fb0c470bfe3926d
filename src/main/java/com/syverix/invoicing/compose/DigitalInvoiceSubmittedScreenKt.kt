/*
 * Shows the confirmation screen after an invoice is sent: a success icon, a title, and a
 * confirmation message chosen from the invoice type and a flag. It then shows a summary card built
 * from a DigitalInvoice and a DigitalInvoicePreview, and an optional rating footer. The screen
 * keeps no state. Every value it shows comes from its parameters, and its only output is the push
 * callback, which the footer button calls. Several imports are aliases of the same toolkit items:
 * BottomSpacer and FooterSpacer are both ExtraLargeVerticalSpacer, CardSpacer and ItemSpacer are
 * both SmallVerticalSpacer, and footerPadding and messagePadding are both defaultPadding. The
 * previews below feed the screen from a one-value provider.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import com.syverix.coredomain.model.common.PaymentMethodType
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckInSignature
import com.syverix.coreui.util.toCurrencyString
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import com.syverix.invoicing.common.toStringRes
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.button.SkOutlinedButton
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.defaultPadding as footerPadding
import com.syverix.uiToolkit.modifier.defaultPadding as messagePadding
import com.syverix.uiToolkit.modifier.resourceTestTag as setTestTag
import com.syverix.uiToolkit.scroll.VerticalScrollableColumn
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as BottomSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as CardSpacer
import com.syverix.uiToolkit.spacer.VerticalSpacer as ContentSpacer
import com.syverix.uiToolkit.spacer.ExtraLargeVerticalSpacer as FooterSpacer
import com.syverix.uiToolkit.spacer.SmallVerticalSpacer as ItemSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.bodyLarge
import com.syverix.uiToolkit.theme.bodyRegular
import com.syverix.uiToolkit.theme.cardBackground
import com.syverix.uiToolkit.theme.subtitleBold
import com.syverix.uiToolkit.theme.successIconColor
import com.syverix.uiToolkit.theme.titleBold

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Both conditions must hold for the signature message. For example,
 * WorkRecordType.GEOFENCE_INVOICE with displaySignatureInvoiceInstantPayInfo set to true still
 * takes the false branch.
 */
@Composable
fun DigitalInvoiceSubmittedScreen(
    invoice: DigitalInvoice,
    invoicePreview: DigitalInvoicePreview,
    invoiceType: WorkRecordType,
    displaySignatureInvoiceInstantPayInfo: Boolean,
    isProviderRatingsEnabledForFacility: Boolean,
    push: (DigitalInvoiceContract.Event) -> Unit,
) {
    // Signature invoices showing instant pay info get their own confirmation text
    val confirmationMessageTextId =
        when (invoiceType == WorkRecordType.DIGITAL_INVOICE && displaySignatureInvoiceInstantPayInfo) {
            true -> R.string.digital_invoice_signature_invoice_sent_message
            // Every other combination ends up here: any non-DIGITAL_INVOICE type, or
            // DIGITAL_INVOICE with the flag false.
            false -> R.string.digital_invoice_geofencing_invoice_sent_message
        }

    // SpaceBetween is given two children, the content Column and the optional footer, so the
    // footer is placed apart from the content at the far end. When the footer is absent, only the
    // content column remains.
    VerticalScrollableColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = defaultPadding()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Groups all non-footer content, so the outer arrangement treats it as a single child.
        Column {
            ContentSpacer()
            // Width and height read the same dimension, so the icon is square. A null
            // contentDescription leaves it out of accessibility announcements.
            Image(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.row_height_default))
                    .height(dimensionResource(R.dimen.row_height_default))
                    .align(Alignment.CenterHorizontally),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.successIconColor),
            )
            ContentSpacer()
            // The test tag is keyed by the same string resource that supplies the visible text.
            Text(
                text = stringResource(R.string.digital_invoice_sent),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .setTestTag(R.string.digital_invoice_sent),
                style = MaterialTheme.typography.titleBold.copy(color = MaterialTheme.colors.onBackground),
            )
            ContentSpacer()
            // messagePadding resolves to defaultPadding, so the message is inset by that padding
            // on top of the outer column's horizontal padding.
            Text(
                text = stringResource(confirmationMessageTextId),
                modifier = Modifier.padding(horizontal = messagePadding()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colors.onBackground),
            )
            CardSpacer()
            // Background comes before padding in the modifier chain, so the card colour also fills
            // the padded area around the rows.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.cardBackground)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(defaultPadding()),
            ) {
                Text(
                    text = stringResource(R.string.digital_invoice_details_title),
                    style = MaterialTheme.typography.titleBold.copy(color = MaterialTheme.colors.onBackground),
                )
                ContentSpacer()
                Text(
                    text = stringResource(R.string.digital_invoice_details_message),
                    style = MaterialTheme.typography.bodyRegular.copy(color = MaterialTheme.colors.onBackground),
                )
                ContentSpacer()
                Text(
                    text = stringResource(R.string.digital_invoice_summary_title),
                    style = MaterialTheme.typography.subtitleBold.copy(color = MaterialTheme.colors.onBackground),
                )
                ContentSpacer()
                // Only the date part of checkInDateTime is formatted; the time of day is dropped.
                DigitalInvoiceReviewDetailsItem(
                    key = stringResource(R.string.digital_invoice_summary_date),
                    value = UiDateFormatterUtil.formatDate(invoice.checkInDateTime.toLocalDate()),
                )
                ItemSpacer()
                DigitalInvoiceReviewDetailsItem(
                    key = stringResource(R.string.payment_method),
                    value = stringResource(invoicePreview.paymentMethod.toStringRes()),
                )
                ItemSpacer()
                // billingRate and subtotal are shown exactly as received, through
                // toCurrencyString; no arithmetic happens on this screen.
                DigitalInvoiceReviewDetailsItem(
                    key = stringResource(R.string.digital_invoice_rate),
                    value = invoicePreview.billingRate.toCurrencyString(),
                )
                ItemSpacer()
                DigitalInvoiceReviewDetailsItem(
                    key = stringResource(R.string.subtotal),
                    value = invoicePreview.subtotal.toCurrencyString(),
                )
                // The fee row appears only when estimatedFees is strictly positive; zero or a
                // negative value hides it. The minus sign is prepended to the formatted string, so
                // the preview value 295 shows as "-" followed by toCurrencyString of 295.
                if (invoicePreview.estimatedFees > 0) {
                    ItemSpacer()
                    DigitalInvoiceReviewDetailsItem(
                        key = stringResource(R.string.estimated_fees),
                        value = "-" + invoicePreview.estimatedFees.toCurrencyString(),
                    )
                }
                ContentSpacer()
                // grossTotal is displayed as given, not derived from subtotal and fees. This is
                // the only row that overrides the default style, using subtitleBold.
                DigitalInvoiceReviewDetailsItem(
                    key = stringResource(R.string.digital_invoice_estimated_total),
                    value = invoicePreview.grossTotal.toCurrencyString(),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitleBold,
                )
            }
            // Without the footer, an extra-large spacer gives the content room at the bottom. With
            // the footer, the footer's own spacers fill that role.
            if (!isProviderRatingsEnabledForFacility) {
                BottomSpacer()
            }
        }
        // The same flag drives the spacer above, so exactly one of the spacer or the footer ends
        // the screen.
        if (isProviderRatingsEnabledForFacility) {
            DigitalInvoiceReviewFacilityRatingFooter(push = push)
        }
    }
}

/**
 * Draws one summary row: the key at the start and the value at the end, pushed apart by
 * SpaceBetween and centred vertically. Both texts share one colour and style, defaulting to
 * onBackground and bodyRegular from the theme in effect at the call site.
 */
@Composable
private fun DigitalInvoiceReviewDetailsItem(
    key: String,
    value: String,
    color: Color = MaterialTheme.colors.onBackground,
    style: TextStyle = MaterialTheme.typography.bodyRegular,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = key, color = color, style = style)
        Text(text = value, color = color, style = style)
    }
}

/**
 * Renders a prompt and an outlined button. A click only forwards OnShareYourFacilityExperience
 * through push, so the caller decides what happens next. The button's padding is set on the bottom
 * edge only; start, top and end are zero.
 */
@Composable
private fun DigitalInvoiceReviewFacilityRatingFooter(push: (DigitalInvoiceContract.Event) -> Unit) {
    Column(verticalArrangement = Arrangement.Bottom) {
        FooterSpacer()
        Text(
            text = stringResource(R.string.how_your_shift_went),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = footerPadding()),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        FooterSpacer()
        SkOutlinedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 0.dp, 0.dp, footerPadding())
                .setTestTag(R.id.digital_invoice_conf_share_your_experience),
            text = stringResource(R.string.share_your_experience),
            onClick = { push(DigitalInvoiceContract.Event.OnShareYourFacilityExperience) },
        )
    }
}

/**
 * The four previews differ only in invoiceType. These two pass DIGITAL_INVOICE, and the provider
 * sets the instant pay flag to true, so they show the signature confirmation text. Each preview
 * draws once per provider value.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun DigitalInvoiceReviewScreenOnShortDeviceDarkPreview(
    @PreviewParameter(DigitalInvoiceSubmittedScreenDataProvider::class) data: DigitalInvoiceSubmittedScreenData,
) {
    AppTheme {
        DigitalInvoiceSubmittedScreen(
            invoice = data.invoice,
            invoicePreview = data.invoicePreview,
            invoiceType = WorkRecordType.DIGITAL_INVOICE,
            displaySignatureInvoiceInstantPayInfo = data.displaySignatureInvoiceInstantPayInfo,
            isProviderRatingsEnabledForFacility = data.isProviderRatingsEnabledForFacility,
            push = data.push
        )
    }
}

/**
 * Has the same body as the preview above, so it renders the same content.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun DigitalInvoiceReviewScreenPreviewDark(
    @PreviewParameter(DigitalInvoiceSubmittedScreenDataProvider::class) data: DigitalInvoiceSubmittedScreenData,
) {
    AppTheme {
        DigitalInvoiceSubmittedScreen(
            invoice = data.invoice,
            invoicePreview = data.invoicePreview,
            invoiceType = WorkRecordType.DIGITAL_INVOICE,
            displaySignatureInvoiceInstantPayInfo = data.displaySignatureInvoiceInstantPayInfo,
            isProviderRatingsEnabledForFacility = data.isProviderRatingsEnabledForFacility,
            push = data.push
        )
    }
}

/**
 * GEOFENCE_INVOICE makes the when condition false even though the provider's flag is true, so this
 * preview shows the geofencing confirmation text.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun GeofencingInvoiceReviewScreenOnShortDeviceDarkPreview(
    @PreviewParameter(DigitalInvoiceSubmittedScreenDataProvider::class) data: DigitalInvoiceSubmittedScreenData,
) {
    AppTheme {
        DigitalInvoiceSubmittedScreen(
            invoice = data.invoice,
            invoicePreview = data.invoicePreview,
            invoiceType = WorkRecordType.GEOFENCE_INVOICE,
            displaySignatureInvoiceInstantPayInfo = data.displaySignatureInvoiceInstantPayInfo,
            isProviderRatingsEnabledForFacility = data.isProviderRatingsEnabledForFacility,
            push = data.push
        )
    }
}

/**
 * Has the same body as the geofence preview above, so it shows the same geofencing text and
 * footer.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
private fun GeofencingInvoiceReviewScreenPreviewDark(
    @PreviewParameter(DigitalInvoiceSubmittedScreenDataProvider::class) data: DigitalInvoiceSubmittedScreenData,
) {
    AppTheme {
        DigitalInvoiceSubmittedScreen(
            invoice = data.invoice,
            invoicePreview = data.invoicePreview,
            invoiceType = WorkRecordType.GEOFENCE_INVOICE,
            displaySignatureInvoiceInstantPayInfo = data.displaySignatureInvoiceInstantPayInfo,
            isProviderRatingsEnabledForFacility = data.isProviderRatingsEnabledForFacility,
            push = data.push
        )
    }
}

/**
 * Yields a single data set with ratings enabled, so every preview renders the rating footer. No
 * preview shows the spacer-only ending.
 */
@ExcludeFromJacocoGeneratedReport
private class DigitalInvoiceSubmittedScreenDataProvider : PreviewParameterProvider<DigitalInvoiceSubmittedScreenData> {
    override val values: Sequence<DigitalInvoiceSubmittedScreenData>
        get() = sequenceOf(
            digitalInvoiceSubmittedScreenTestData(
                isProviderRatingsEnabledForFacility = true
            )
        )
}

/**
 * Builds the preview data. The instant pay flag is fixed to true and push is an empty lambda, so
 * clicking the preview button has no effect.
 */
@ExcludeFromJacocoGeneratedReport
private fun digitalInvoiceSubmittedScreenTestData(isProviderRatingsEnabledForFacility: Boolean): DigitalInvoiceSubmittedScreenData {
    val invoicePreview = testInvoicePreview()
    val invoice = testInvoice()

    return DigitalInvoiceSubmittedScreenData(
        invoice = invoice,
        invoicePreview = invoicePreview,
        isProviderRatingsEnabledForFacility = isProviderRatingsEnabledForFacility,
        displaySignatureInvoiceInstantPayInfo = true,
        push = {}
    )
}

/**
 * The screen reads grossTotal, estimatedFees, paymentMethod, billingRate and subtotal from this
 * object. Internal visibility lets other files in the module call it. BigDecimal(7.5) is built
 * from a double, which holds 7.5 exactly.
 */
@ExcludeFromJacocoGeneratedReport
internal fun testInvoicePreview() = DigitalInvoicePreview(
    grossTotal = 31693,
    estimatedFees = 295,
    fees = null,
    paymentMethod = PaymentMethodType.PayCard,
    billingRate = 4225,
    subtotal = 31393,
    totalHours = BigDecimal(7.5),
    warnings = emptyList(),
    checkIn = ShiftAssignmentCheckIn(
        signature = ShiftAssignmentCheckInSignature(
            firstName = "First",
            lastName = "Last",
            imageId = "url",
            imageUrl = "fullUrl"
        ),
        signatureDate = "2024-01-01T18:00:00Z"
    ),
)

/**
 * checkInDateTime is LocalDateTime.now(), so the summary date row shows the day the preview
 * renders and changes from day to day. This screen reads no other field of the invoice.
 */
@ExcludeFromJacocoGeneratedReport
internal fun testInvoice() = DigitalInvoice(
    shiftAssignmentId = 0,
    checkInDateTime = LocalDateTime.now(),
    checkOutDateTime = LocalDateTime.now(),
    timesheetStartDate = LocalDateTime.of(2022, 6, 1, 11, 0, 0),
    timesheetEndDate = LocalDateTime.of(2022, 6, 2, 19, 0, 0),
    totalAmountCents = 450,
    totalDuration = 30,
    signatureFirstName = "First",
    signatureLastName = "Last"
)
