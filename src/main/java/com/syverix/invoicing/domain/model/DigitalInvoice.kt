package com.syverix.invoicing.domain.model

import java.time.LocalDateTime

/**
 * A submitted invoice of a shift assignment: the hours checked in and out, the timesheet's span,
 * the total in cents, the minutes billed and who signed it.
 */
data class DigitalInvoice(
    val shiftAssignmentId: Long,
    val checkInDateTime: LocalDateTime,
    val checkOutDateTime: LocalDateTime,
    val timesheetStartDate: LocalDateTime,
    val timesheetEndDate: LocalDateTime,
    val totalAmountCents: Int,
    val totalDuration: Int,
    val signatureFirstName: String?,
    val signatureLastName: String?,
)
