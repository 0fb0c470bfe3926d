/*
 * Turns the invoicing backend's DTOs into domain models. A record that lacks a field its domain
 * type requires is dropped by returning null rather than filled with a default. The repository
 * calls these mappers on each API answer and raises an error when one returns null.
 */
package com.syverix.invoicing.data.model

import com.syverix.coredomain.model.common.PaymentMethodType
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckInSignature
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoiceFee
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.invoicing.domain.model.DigitalInvoicePreviewWarning
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil

/** A check-in without its date (none was made) is not one. */
fun CheckInDto.toCheckIn(): ShiftAssignmentCheckIn? = signatureDate?.let { date ->
    ShiftAssignmentCheckIn(
        signature = signature?.let { ShiftAssignmentCheckInSignature(it.firstName.orEmpty(), it.lastName.orEmpty(), it.imageId.orEmpty(), it.imageUrl.orEmpty()) },
        signatureDate = date,
    )
}

/** Null when the preview lacks its check-in or hours. */
fun DigitalInvoicePreviewDto.toPreview(): DigitalInvoicePreview? = with(this) {
    // Arguments are evaluated in order, and a `return null` inside one leaves toPreview itself,
    // because with is inline. A totalHours that is not a number, such as "abc", also yields null.
    // Any paymentMethod other than "pay_card", null included, becomes DirectDeposit. Missing
    // warning texts become empty strings.
    DigitalInvoicePreview(
        grossTotal = grossTotal,
        estimatedFees = estimatedFees,
        fees = fees?.map { DigitalInvoiceFee(it.name, it.amount) },
        paymentMethod = if (paymentMethod == "pay_card") PaymentMethodType.PayCard else PaymentMethodType.DirectDeposit,
        billingRate = billingRate,
        subtotal = subtotal,
        totalHours = totalHours?.toBigDecimalOrNull() ?: return null,
        warnings = warnings.orEmpty().map { DigitalInvoicePreviewWarning(it.message.orEmpty(), it.title.orEmpty(), it.isManualReview) },
        checkIn = checkIn?.toCheckIn() ?: return null,
    )
}

/** Null when the invoice lacks one of its times. Times are shown in the device's zone. */
fun DigitalInvoiceDto.toInvoice(): DigitalInvoice? = with(this) {
    // All four times are required, and the first missing one returns null before the later ones
    // are read. The signer's names, unlike the times, may stay null.
    DigitalInvoice(
        shiftAssignmentId = shiftAssignmentId,
        checkInDateTime = UiDateFormatterUtil.toLocalDateTime(checkInDateTime ?: return null),
        checkOutDateTime = UiDateFormatterUtil.toLocalDateTime(checkOutDateTime ?: return null),
        timesheetStartDate = UiDateFormatterUtil.toLocalDateTime(timesheetStartDate ?: return null),
        timesheetEndDate = UiDateFormatterUtil.toLocalDateTime(timesheetEndDate ?: return null),
        totalAmountCents = totalAmountCents,
        totalDuration = totalDuration,
        signatureFirstName = signatureFirstName,
        signatureLastName = signatureLastName,
    )
}

