/*
 * STAND-IN (not part of the app): the digital-invoice endpoints of the backend stand-in
 * (BackendStandIn routes to it), per shift assignment of the user (ShiftsStandIn's shifts carry
 * their assignment ids). Times are server date-times with an offset.
 *   POST /api/v2/shift_assignments/{id}/check_in   {check_in_time, type: location|signature, latitude, longitude,
 *        signature: {first_name, last_name, image}} -> 201 {check_in: {signature_date, signature}}; a later one replaces it
 *   POST /api/v2/shift_assignments/{id}/digital_invoice/preview   {start_time, end_time, break_minutes, type}
 *        -> {preview}: the hours worked (the times less the break) at the shift's hourly rate (its pay over its
 *        scheduled hours), the fees, warnings (more hours than scheduled; a start before the scheduled one), the check-in
 *   POST /api/v2/shift_assignments/{id}/digital_invoice/signature   {first_name, last_name, image} -> 204 (check-out)
 *   POST /api/v2/shift_assignments/{id}/digital_invoice   {start_time, end_time, break_minutes, type, note}
 *        -> 201 {digital_invoice}; a second invoice of one assignment: 422 DigitalInvoiceAlreadyExistsException
 *   GET  /api/v2/signatures/{image_id}   a stored signature image (PNG), by its unguessable id
 * Errors carry an alert {headline, message}. Another user's assignment gets 404; without a check-in, with times
 * that leave no work, or a digital invoice without the facility's signature: 422.
 */
package com.syverix.stubserver

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/**
 * Holds per-assignment check-ins, check-out signatures, invoices and signature images in maps,
 * read and written under the instance's lock through route, checkIn and invoice. route serves
 * stored images by id without a user; for anything else it requires a user, matches the path,
 * resolves the assignment through shifts.shiftOfAssignment and accepts only POST before
 * dispatching. Preview and submit both need an earlier check-in. Submit also needs the stored
 * check-out signature when type is digital_invoice, and it keeps one invoice per assignment.
 * figures turns pay into an hourly rate in cents: total pay 240.00 over 480 scheduled minutes
 * gives 240×6000/480 = 3000. Then 450 worked minutes make a subtotal of 3000×450/60 = 22500, less
 * a 2% fee of 450.
 */
class InvoicingStandIn(
    private val shifts: ShiftsStandIn,
    private val baseUrl: () -> String,
    private val json: (Int, Any) -> MockResponse,
) {

    class Signature(val firstName: String, val lastName: String, val imageId: String)

    class CheckIn(val time: OffsetDateTime, val type: String, val latitude: Double?, val longitude: Double?, val signature: Signature?)

    class Invoice(
        val assignmentId: Long,
        val start: OffsetDateTime,
        val end: OffsetDateTime,
        val minutes: Long,
        val type: String,
        val note: String?,
        val totalCents: Int,
        val signature: Signature?,
    )

    private class Figures(val minutes: Long, val rate: Int, val subtotal: Int, val fees: Map<String, Int>, val warnings: List<Map<String, Any>>)

    /** Fees taken from every invoice, as shares of its subtotal. */
    private val feeRates: Map<String, BigDecimal> = mapOf("Occupational accident insurance" to BigDecimal("0.02"))

    private val checkIns = HashMap<Long, CheckIn>()
    private val checkOutSignatures = HashMap<Long, Signature>()
    private val invoices = HashMap<Long, Invoice>()
    private val images = HashMap<String, ByteArray>()

    fun checkIn(assignmentId: Long): CheckIn? = synchronized(this) { checkIns[assignmentId] }

    fun invoice(assignmentId: Long): Invoice? = synchronized(this) { invoices[assignmentId] }

    fun handles(path: String): Boolean = path.startsWith(ASSIGNMENTS) || path.startsWith(SIGNATURES)

    /** [paymentMethod]: the user's ("pay_card", "direct_deposit", ...); null [userId]: not signed in. */
    fun route(userId: Long?, paymentMethod: String?, method: String, path: String, body: () -> JsonObject): MockResponse = synchronized(this) {
        if (path.startsWith(SIGNATURES) && method == "GET") {
            val image = images[path.removePrefix(SIGNATURES)] ?: return alert(404, "Not found", "No such signature.")
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(image))
        }
        if (userId == null) return json(401, mapOf("message" to "Unauthenticated."))
        val match = ROUTE.matchEntire(path) ?: return alert(404, "Not found", "No route for $method $path")
        val assignmentId = match.groupValues[1].toLongOrNull()
        val shift = assignmentId?.let { shifts.shiftOfAssignment(userId, it) } ?: return alert(404, "Not found", "No such shift assignment.")
        if (method != "POST") return alert(405, "Not allowed", "Method not allowed")
        when (match.groupValues[2]) {
            "/check_in" -> checkIn(assignmentId, body())
            "/digital_invoice/preview" -> preview(shift, assignmentId, body(), paymentMethod)
            "/digital_invoice/signature" -> signature(body())?.let {
                checkOutSignatures[assignmentId] = it
                MockResponse().setResponseCode(204)
            } ?: alert(422, "Signature missing", "Enter the staff member's name and signature.")
            "/digital_invoice" -> submit(shift, assignmentId, body())
            else -> alert(404, "Not found", "No route for $method $path")
        }
    }

    private fun checkIn(assignmentId: Long, body: JsonObject): MockResponse {
        val time = time(body.string("check_in_time")) ?: return alert(422, "Check-in time missing", "Enter the time you started.")
        val type = body.string("type")
        val latitude = body.get("latitude")?.takeUnless { it.isJsonNull }?.asDouble
        val longitude = body.get("longitude")?.takeUnless { it.isJsonNull }?.asDouble
        if (type == "location" && (latitude == null || longitude == null)) return alert(422, "Location missing", "Your location is needed to check in.")
        if (type != "location" && type != "signature") return alert(422, "Unknown check-in", "Check in by location or signature.")
        val signature = body.getAsJsonObject("signature")?.let(::signature)
        val checkIn = CheckIn(time, type, latitude, longitude, signature)
        checkIns[assignmentId] = checkIn
        return json(201, mapOf("check_in" to checkInJson(checkIn)))
    }

    private fun preview(shift: ShiftsStandIn.Shift, assignmentId: Long, body: JsonObject, paymentMethod: String?): MockResponse {
        val checkIn = checkIns[assignmentId] ?: return alert(422, "Not checked in", "Check in before you create your invoice.")
        val figures = figures(shift, body) ?: return badTimes()
        val estimatedFees = figures.fees.values.sum()
        return json(200, mapOf("preview" to mapOf(
            "gross_total" to figures.subtotal - estimatedFees, "estimated_fees" to estimatedFees,
            "fees" to figures.fees.map { (name, amount) -> mapOf("name" to name, "amount" to amount) },
            "payment_method" to (paymentMethod ?: "direct_deposit"), "billing_rate" to figures.rate, "subtotal" to figures.subtotal,
            "total_hours" to BigDecimal(figures.minutes).divide(BigDecimal(60), 2, RoundingMode.HALF_UP).toPlainString(),
            "warnings" to figures.warnings, "check_in" to checkInJson(checkIn),
        )))
    }

    private fun submit(shift: ShiftsStandIn.Shift, assignmentId: Long, body: JsonObject): MockResponse {
        if (invoices.containsKey(assignmentId)) return alreadyInvoiced()
        val checkIn = checkIns[assignmentId] ?: return alert(422, "Not checked in", "Check in before you create your invoice.")
        val figures = figures(shift, body) ?: return badTimes()
        val type = body.string("type")
        val signature = checkOutSignatures[assignmentId]
        if (type == "digital_invoice" && signature == null) return alert(422, "Signature missing", "A facility staff member must sign your check-out.")
        val invoice = Invoice(
            assignmentId, time(body.string("start_time"))!!, time(body.string("end_time"))!!, figures.minutes, type.orEmpty(),
            body.string("note"), figures.subtotal - figures.fees.values.sum(), signature ?: checkIn.signature,
        )
        invoices[assignmentId] = invoice
        return json(201, mapOf("digital_invoice" to mapOf(
            "shift_assignment_id" to assignmentId, "check_in_date_time" to checkIn.time.toString(),
            "check_out_date_time" to invoice.end.toString(), "timesheet_start_date" to invoice.start.toString(),
            "timesheet_end_date" to invoice.end.toString(), "total_amount_cents" to invoice.totalCents,
            "total_duration" to invoice.minutes, "signature_first_name" to invoice.signature?.firstName,
            "signature_last_name" to invoice.signature?.lastName,
        )))
    }

    /** Null when the times are missing or leave no time worked. */
    private fun figures(shift: ShiftsStandIn.Shift, body: JsonObject): Figures? {
        val start = time(body.string("start_time")) ?: return null
        val end = time(body.string("end_time")) ?: return null
        val breakMinutes = body.get("break_minutes")?.takeUnless { it.isJsonNull }?.asLong ?: 0
        val minutes = Duration.between(start, end).toMinutes() - breakMinutes
        if (breakMinutes < 0 || minutes <= 0) return null
        val scheduledStart = LocalDateTime.parse("${shift.date}T${shift.startTime}").atOffset(ZoneOffset.UTC)
        val scheduledMinutes = Duration.between(scheduledStart, LocalDateTime.parse("${shift.date}T${shift.endTime}").atOffset(ZoneOffset.UTC)).toMinutes()
        val rate = shift.totalPay.multiply(BigDecimal(6000)).divide(BigDecimal(scheduledMinutes), 0, RoundingMode.HALF_UP).toInt()
        val subtotal = BigDecimal(rate).multiply(BigDecimal(minutes)).divide(BigDecimal(60), 0, RoundingMode.HALF_UP).toInt()
        val fees = feeRates.mapValues { (_, share) -> share.multiply(BigDecimal(subtotal)).setScale(0, RoundingMode.HALF_UP).toInt() }
        val warnings = listOfNotNull(
            if (minutes > scheduledMinutes) warning("Invoice Hours Exceed Shift Details", "Your total hours reported are greater than the original shift details.", true) else null,
            if (start.isBefore(scheduledStart)) warning("Early Start", "You started before the shift's scheduled start.", false) else null,
        )
        return Figures(minutes, rate, subtotal, fees, warnings)
    }

    private fun warning(title: String, message: String, isManualReview: Boolean) =
        mapOf("title" to title, "message" to message, "is_manual_review" to isManualReview)

    /** A signature with both names and an image (Base64 PNG); its image is kept under a new id. */
    private fun signature(body: JsonObject): Signature? {
        val first = body.string("first_name")?.trim().orEmpty()
        val last = body.string("last_name")?.trim().orEmpty()
        val image = body.string("image")?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
        if (first.isEmpty() || last.isEmpty() || image == null || image.isEmpty()) return null
        return Signature(first, last, UUID.randomUUID().toString()).also { images[it.imageId] = image }
    }

    private fun checkInJson(checkIn: CheckIn) = mapOf(
        "signature_date" to checkIn.time.toString(),
        "signature" to checkIn.signature?.let {
            mapOf("first_name" to it.firstName, "last_name" to it.lastName, "image_id" to it.imageId, "image_url" to baseUrl() + SIGNATURES.drop(1) + it.imageId)
        },
    )

    private fun alreadyInvoiced() = json(422, mapOf(
        "message" to "An invoice was already sent for this shift.",
        "exception_type" to "App\\Exceptions\\DigitalInvoiceAlreadyExistsException",
        "alert" to mapOf("headline" to "Invoice already sent", "message" to "An invoice was already sent for this shift."),
    ))

    private fun badTimes() = alert(422, "Check your times", "The end time must come after the start time and the break.")

    private fun alert(code: Int, headline: String, message: String) =
        json(code, mapOf("message" to message, "alert" to mapOf("headline" to headline, "message" to message)))

    private fun time(text: String?): OffsetDateTime? = try { text?.let(OffsetDateTime::parse) } catch (e: DateTimeParseException) { null }

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    companion object {
        private const val ASSIGNMENTS = "/api/v2/shift_assignments/"
        private const val SIGNATURES = "/api/v2/signatures/"
        private val ROUTE = Regex("^/api/v2/shift_assignments/([^/]+)(/check_in|/digital_invoice(?:/preview|/signature)?)$")
    }
}
