/*
 * Retrofit endpoints for one shift assignment, keyed by its numeric id in the path: check in,
 * preview the invoice, send the facility staff's signature, and submit the invoice. Preview and
 * submit post the same request body. Each call returns a NetworkResponse typed with its success
 * body and ApiErrorData as the error body.
 */
package com.syverix.invoicing.data.api

import com.syverix.invoicing.data.model.CheckInRequestDto
import com.syverix.invoicing.data.model.CheckInResponseDto
import com.syverix.invoicing.data.model.DigitalInvoicePreviewResponseDto
import com.syverix.invoicing.data.model.DigitalInvoiceRequestDto
import com.syverix.invoicing.data.model.DigitalInvoiceResponseDto
import com.syverix.invoicing.data.model.SignatureDto
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The digital invoice of one shift assignment. */
interface InvoicingApi {

    /**
     * A path that starts with "/" resolves from the host root, so any path in the base URL is
     * dropped.
     */
    @POST("/api/v2/shift_assignments/{shift_assignment_id}/check_in")
    suspend fun checkIn(
        @Path("shift_assignment_id") shiftAssignmentId: Long,
        @Body request: CheckInRequestDto,
    ): NetworkResponse<CheckInResponseDto, ApiErrorData>

    /**
     * Posts the same body as submit but only gets back the computed preview.
     */
    @POST("/api/v2/shift_assignments/{shift_assignment_id}/digital_invoice/preview")
    suspend fun createPreview(
        @Path("shift_assignment_id") shiftAssignmentId: Long,
        @Body request: DigitalInvoiceRequestDto,
    ): NetworkResponse<DigitalInvoicePreviewResponseDto, ApiErrorData>

    /** The facility staff's signature of the check-out. */
    @POST("/api/v2/shift_assignments/{shift_assignment_id}/digital_invoice/signature")
    suspend fun updateSignature(
        @Path("shift_assignment_id") shiftAssignmentId: Long,
        @Body signature: SignatureDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * The returned digital_invoice may be absent, because its DTO field is nullable.
     */
    @POST("/api/v2/shift_assignments/{shift_assignment_id}/digital_invoice")
    suspend fun submit(
        @Path("shift_assignment_id") shiftAssignmentId: Long,
        @Body request: DigitalInvoiceRequestDto,
    ): NetworkResponse<DigitalInvoiceResponseDto, ApiErrorData>
}
