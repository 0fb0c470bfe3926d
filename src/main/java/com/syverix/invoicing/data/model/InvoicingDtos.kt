/*
 * Gson shapes of the invoicing requests and responses, each field named by its JSON key. Every
 * response class defaults all of its properties, so Kotlin gives it a no-argument constructor.
 * Gson builds the object through that constructor, and a missing key keeps its null, zero or false
 * default. Times travel as strings, and preview amounts as integers.
 */
package com.syverix.invoicing.data.model

import com.google.gson.annotations.SerializedName

/** [type] "location" (with the position) or "signature" (with the staff's signature, if one was given). */
data class CheckInRequestDto(
    @SerializedName("check_in_time") val checkInTime: String,
    @SerializedName("type") val type: String,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("signature") val signature: SignatureDto? = null,
)

/** [image]: the drawn signature, a Base64 PNG. */
data class SignatureDto(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("image") val image: String,
)

/**
 * When check_in is missing, checkIn stays null.
 */
data class CheckInResponseDto(@SerializedName("check_in") val checkIn: CheckInDto? = null)

/**
 * Shared by the check-in response and the preview's check_in.
 */
data class CheckInDto(
    @SerializedName("signature_date") val signatureDate: String? = null,
    @SerializedName("signature") val signature: CheckInSignatureDto? = null,
)

/**
 * The stored signature comes back as an image id and URL, not the Base64 image that was sent.
 */
data class CheckInSignatureDto(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
)

/** The times worked ([breakMinutes] off), for a preview or the invoice; [type] "digital_invoice" or "geofence_invoice". */
data class DigitalInvoiceRequestDto(
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("break_minutes") val breakMinutes: Int,
    @SerializedName("type") val type: String,
    @SerializedName("note") val note: String? = null,
)

/**
 * When preview is missing, the response holds null.
 */
data class DigitalInvoicePreviewResponseDto(@SerializedName("preview") val preview: DigitalInvoicePreviewDto? = null)

/** Amounts in cents; [billingRate] per hour. */
data class DigitalInvoicePreviewDto(
    @SerializedName("gross_total") val grossTotal: Int = 0,
    @SerializedName("estimated_fees") val estimatedFees: Int = 0,
    @SerializedName("fees") val fees: List<DigitalInvoiceFeeDto>? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("billing_rate") val billingRate: Int = 0,
    @SerializedName("subtotal") val subtotal: Int = 0,
    @SerializedName("total_hours") val totalHours: String? = null,
    @SerializedName("warnings") val warnings: List<DigitalInvoicePreviewWarningDto>? = null,
    @SerializedName("check_in") val checkIn: CheckInDto? = null,
)

/**
 * One named fee; a missing amount reads as 0.
 */
data class DigitalInvoiceFeeDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("amount") val amount: Int = 0,
)

/**
 * A missing is_manual_review reads as false.
 */
data class DigitalInvoicePreviewWarningDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("is_manual_review") val isManualReview: Boolean = false,
)

/**
 * When digital_invoice is missing, digitalInvoice stays null.
 */
data class DigitalInvoiceResponseDto(@SerializedName("digital_invoice") val digitalInvoice: DigitalInvoiceDto? = null)

/**
 * A missing shift_assignment_id reads as 0, and missing dates stay null.
 */
data class DigitalInvoiceDto(
    @SerializedName("shift_assignment_id") val shiftAssignmentId: Long = 0,
    @SerializedName("check_in_date_time") val checkInDateTime: String? = null,
    @SerializedName("check_out_date_time") val checkOutDateTime: String? = null,
    @SerializedName("timesheet_start_date") val timesheetStartDate: String? = null,
    @SerializedName("timesheet_end_date") val timesheetEndDate: String? = null,
    @SerializedName("total_amount_cents") val totalAmountCents: Int = 0,
    @SerializedName("total_duration") val totalDuration: Int = 0,
    @SerializedName("signature_first_name") val signatureFirstName: String? = null,
    @SerializedName("signature_last_name") val signatureLastName: String? = null,
)
