/*
 * Implements the invoicing repository over the invoicing and core shifts APIs. Each method turns
 * domain inputs (local times, break length, work-record type, signature) into a request DTO,
 * unwraps the answer with getOrThrow and maps it through the DTO mappers. Every invoicing call
 * needs a shift that has an assignment id. A missing or unmappable payload becomes an
 * IllegalStateException from error().
 */
package com.syverix.invoicing.data.repository

import com.syverix.coredata.data.networking.api.shift.CoreShiftsApi
import com.syverix.coredata.getOrThrow
import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.invoicing.DigitalInvoiceContract.SignatureState
import com.syverix.invoicing.data.api.InvoicingApi
import com.syverix.invoicing.data.model.CheckInRequestDto
import com.syverix.invoicing.data.model.DigitalInvoiceRequestDto
import com.syverix.invoicing.data.model.SignatureDto
import com.syverix.invoicing.data.model.toCheckIn
import com.syverix.invoicing.data.model.toInvoice
import com.syverix.invoicing.data.model.toPreview
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import com.syverix.invoicing.domain.repository.InvoicingRepository
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Holds no state of its own, so each method call is one independent request.
 */
class InvoicingRepositoryImpl(
    private val invoicingApi: InvoicingApi,
    private val coreShiftsApi: CoreShiftsApi,
    private val shiftMapper: ShiftMapper,
) : InvoicingRepository {

    /**
     * Throws IllegalStateException when the answer carries no shift to map.
     */
    override suspend fun getShift(shiftId: String): Shift =
        coreShiftsApi.getShift(shiftId).shift?.let(shiftMapper::mapShift) ?: error("Shift $shiftId could not be read")

    /**
     * The type is "location" whenever coordinates are given, even if a signature is also passed. A
     * present signature is sent in either case.
     */
    override suspend fun checkIn(shift: Shift, checkInTime: LocalDateTime, location: Coordinates?, signature: SignatureState?): ShiftAssignmentCheckIn {
        val request = CheckInRequestDto(
            checkInTime = checkInTime.toServerTime(),
            type = if (location != null) "location" else "signature",
            latitude = location?.latitude,
            longitude = location?.longitude,
            signature = signature?.toDto(),
        )
        // Fails when getOrThrow does, or when the answer's check-in is missing or lacks a
        // signature date, since toCheckIn returns null then.
        return invoicingApi.checkIn(shift.assignmentId, request).getOrThrow().checkIn?.toCheckIn() ?: error("No check-in in the answer")
    }

    /**
     * Preview and submit build the same request through request(); the preview sends no note.
     */
    override suspend fun createPreview(
        shift: Shift,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        breakTime: LocalTime,
        type: WorkRecordType,
    ): DigitalInvoicePreview =
        invoicingApi.createPreview(shift.assignmentId, request(startTime, endTime, breakTime, type, null)).getOrThrow()
            .preview?.toPreview() ?: error("No preview in the answer")

    /**
     * The answer's content is discarded; only a failure from getOrThrow reaches the caller.
     */
    override suspend fun updateCheckOutSignature(shift: Shift, signature: SignatureState) {
        invoicingApi.updateSignature(shift.assignmentId, signature.toDto()).getOrThrow()
    }

    /**
     * Throws when the answer lacks the invoice or any of its four times, because toInvoice returns
     * null then.
     */
    override suspend fun submit(
        shift: Shift,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        breakTime: LocalTime,
        type: WorkRecordType,
        note: String?,
    ): DigitalInvoice =
        invoicingApi.submit(shift.assignmentId, request(startTime, endTime, breakTime, type, note)).getOrThrow()
            .digitalInvoice?.toInvoice() ?: error("No invoice in the answer")

    /**
     * Every invoicing call is keyed by the assignment id, not the shift id. An unassigned shift
     * fails here with IllegalStateException before any request is sent.
     */
    private val Shift.assignmentId: Long
        get() = checkNotNull(shiftAssignmentId) { "Shift $id is not assigned to the user" }

    /**
     * The break length is taken from the LocalTime's hours and minutes, and its seconds are
     * dropped: 01:30 gives 90. Any type other than GEOFENCE_INVOICE is sent as "digital_invoice".
     */
    private fun request(start: LocalDateTime, end: LocalDateTime, breakTime: LocalTime, type: WorkRecordType, note: String?) =
        DigitalInvoiceRequestDto(
            startTime = start.toServerTime(),
            endTime = end.toServerTime(),
            breakMinutes = breakTime.hour * 60 + breakTime.minute,
            type = if (type == WorkRecordType.GEOFENCE_INVOICE) "geofence_invoice" else "digital_invoice",
            note = note,
        )

    /**
     * Names are trimmed before sending; the image is passed on unchanged.
     */
    private fun SignatureState.toDto() = SignatureDto(firstName.trim(), lastName.trim(), signatureImage)

    /** The device's local time as a server date-time, with its offset. */
    private fun LocalDateTime.toServerTime(): String = atZone(ZoneId.systemDefault()).toOffsetDateTime().toString()
}
