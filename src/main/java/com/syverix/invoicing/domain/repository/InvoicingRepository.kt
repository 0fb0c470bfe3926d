package com.syverix.invoicing.domain.repository

import com.syverix.coredomain.model.common.WorkRecordType
import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.coredomain.model.shift.Shift
import com.syverix.coredomain.model.shift.ShiftAssignmentCheckIn
import com.syverix.invoicing.DigitalInvoiceContract.SignatureState
import com.syverix.invoicing.domain.model.DigitalInvoice
import com.syverix.invoicing.domain.model.DigitalInvoicePreview
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The digital invoice of a shift's assignment: check-in, the preview, the facility's check-out
 * signature and the invoice itself. Times are the device's local times; [breakTime] is a length.
 */
interface InvoicingRepository {

    /**
     * Never returns null; a shift that can't be read is an exception.
     */
    suspend fun getShift(shiftId: String): Shift

    /** Checks in by [location] or, without one, by the facility staff's [signature] (none: unsigned). */
    suspend fun checkIn(shift: Shift, checkInTime: LocalDateTime, location: Coordinates?, signature: SignatureState?): ShiftAssignmentCheckIn

    /**
     * Prices the given times without a note; the warnings tell whether the invoice needs manual
     * review.
     */
    suspend fun createPreview(
        shift: Shift,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        breakTime: LocalTime,
        type: WorkRecordType,
    ): DigitalInvoicePreview

    /**
     * Sends the facility staff's check-out signature on its own, apart from submit.
     */
    suspend fun updateCheckOutSignature(shift: Shift, signature: SignatureState)

    /**
     * note may be null; the times are read as for createPreview.
     */
    suspend fun submit(
        shift: Shift,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        breakTime: LocalTime,
        type: WorkRecordType,
        note: String?,
    ): DigitalInvoice
}
