/*
 * STAND-IN (not part of the app): the shift and earnings part of the app's backend, held by
 * [BackendStandIn], with in-memory state per user:
 *   GET /payments/api/v1/account/earnings/summary            years -> months -> weeks (week_of: the week's Sunday), paid and pending sums
 *   GET /payments/api/v1/account/earnings?start_date=        the earnings paid for the week starting start_date (yyyy-MM-dd),
 *                                                            amounts formatted ("$324.00"); the summary's sums are plain numbers
 *   GET /payments/api/v1/earnings/fees_and_deductions_info   {content}
 *   GET /api/v2/shifts/dated?start_date=&end_date=           one collection per day (inclusive range) with the user's shifts
 *   GET /api/v2/shifts/highlights                            the highlighted open shifts, see [HighlightsStandIn]
 *   GET /api/v2/shifts/{shift_id}                            one of the user's shifts {shift}; 404 for another's
 *   (account) attendance_record                               counts of the user's shifts before today, see [attendanceJson]
 */
package com.syverix.stubserver

import java.math.BigDecimal
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ShiftsStandIn(
    private val json: (Int, Any) -> MockResponse,
    private val error: (Int, String) -> MockResponse,
) {

    /** One shift's pay: [paidOn] null while the payment is pending. */
    data class Earning(
        val id: String,
        val shiftId: String,
        val shiftDate: LocalDate,
        val locationName: String,
        val hourlyRate: BigDecimal,
        val hours: BigDecimal,
        val tips: BigDecimal = BigDecimal.ZERO,
        val deductions: Map<String, BigDecimal> = emptyMap(),
        val paidOn: LocalDate? = null,
        val paymentMethodType: String = "direct_deposit",
        val paymentMethodNumber: String = "",
    ) {
        val base: BigDecimal get() = hourlyRate.multiply(hours)
        val total: BigDecimal get() = base.add(tips)
        val net: BigDecimal get() = deductions.values.fold(total) { acc, d -> acc.subtract(d) }
        val weekOf: LocalDate get() = shiftDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    }

    data class Shift(
        val id: String,
        val date: LocalDate,
        val startTime: String,
        val endTime: String,
        val facilityId: Long,
        val facilityName: String,
        val status: String,
        val totalPay: BigDecimal,
        val hasPremiumPay: Boolean = false,
        /** The user's assignment to the shift (its invoice is sent for it); [workRecord] how the facility takes the hours. */
        val assignmentId: Long? = null,
        val workRecord: String = "paper",
    )

    private val earnings = HashMap<Long, MutableList<Earning>>()
    private val shifts = HashMap<Long, MutableList<Shift>>()
    val highlights = HighlightsStandIn(json, error)
    var feesAndDeductionsInfo: String = "Fees and deductions are withheld from each shift's pay before it is paid out."

    fun addEarning(userId: Long, earning: Earning) { earnings.getOrPut(userId) { mutableListOf() }.add(earning) }

    fun addShift(userId: Long, shift: Shift) { shifts.getOrPut(userId) { mutableListOf() }.add(shift) }

    /** The user's shift of [assignmentId] (invoicing). */
    fun shiftOfAssignment(userId: Long, assignmentId: Long): Shift? = shifts[userId]?.firstOrNull { it.assignmentId == assignmentId }

    fun handles(path: String): Boolean = path.startsWith("/payments/api/") || path.startsWith("/api/v2/shifts/")

    fun route(request: RecordedRequest, path: String, method: String, userId: Long): MockResponse {
        if (method != "GET") return error(405, "Method not allowed")
        val url = request.requestUrl!!
        return when (path) {
            "/payments/api/v1/account/earnings/summary" -> json(200, mapOf("data" to summary(earnings[userId].orEmpty())))
            "/payments/api/v1/account/earnings" -> {
                val start = date(url.queryParameter("start_date")) ?: return error(422, "start_date must be a date (yyyy-MM-dd).")
                json(200, mapOf("data" to earnings[userId].orEmpty().filter { it.weekOf == start }.sortedBy { it.shiftDate }.map(::earningJson)))
            }
            "/payments/api/v1/earnings/fees_and_deductions_info" -> json(200, mapOf("content" to feesAndDeductionsInfo))
            "/api/v2/shifts/dated" -> {
                val start = date(url.queryParameter("start_date")) ?: return error(422, "start_date must be a date (yyyy-MM-dd).")
                val end = date(url.queryParameter("end_date")) ?: return error(422, "end_date must be a date (yyyy-MM-dd).")
                if (end.isBefore(start)) return error(422, "end_date must not be before start_date.")
                val own = shifts[userId].orEmpty()
                val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
                json(200, mapOf("data" to days.map { day ->
                    mapOf("date" to day.toString(), "shifts" to own.filter { it.date == day }.map(::shiftJson), "open_shifts" to emptyList<Any>(), "tags" to emptyList<String>())
                }.toList()))
            }
            "/api/v2/shifts/highlights" -> highlights.route(url, userId, LocalDate.now())
            else -> shifts[userId]?.firstOrNull { "/api/v2/shifts/${it.id}" == path }?.let { json(200, mapOf("shift" to shiftJson(it))) }
                ?: error(404, "No route for $method $path")
        }
    }

    /**
     * The attendance record of the user's shifts before [today]: "no_show" and "cancelled" count
     * against it, worklog and facility-call statuses are unresolved, other shifts were worked;
     * attendance_record is the worked share of the resolved shifts, in percent.
     */
    fun attendanceJson(userId: Long, today: LocalDate): Map<String, Any> {
        val past = shifts[userId].orEmpty().filter { it.date.isBefore(today) && !it.status.startsWith("request_") }
        val noShow = past.count { it.status == "no_show" }
        val cancelled = past.count { it.status == "cancelled" }
        val unresolved = past.count { it.status in setOf("worklog_needed", "resubmit_worklog", "call_facility") }
        val worked = past.size - noShow - cancelled - unresolved
        val resolved = worked + noShow + cancelled
        return mapOf(
            "attendance_record" to (if (resolved == 0) 0 else worked * 100 / resolved),
            "attendance_record_assigned_count" to worked, "attendance_record_no_show_count" to noShow,
            "attendance_record_cancelled_count" to cancelled, "unresolved_shift_count" to unresolved, "total_shift_count" to past.size,
        )
    }

    private fun date(text: String?): LocalDate? = try { text?.let(LocalDate::parse) } catch (e: DateTimeParseException) { null }

    private fun summary(list: List<Earning>): List<Map<String, Any>> =
        list.groupBy { it.shiftDate.year }.toSortedMap().map { (year, inYear) ->
            sums(inYear) + mapOf("year" to year, "months" to inYear.groupBy { it.shiftDate.monthValue }.toSortedMap().map { (month, inMonth) ->
                sums(inMonth) + mapOf("month" to month, "weeks" to inMonth.groupBy { it.weekOf }.toSortedMap().map { (weekOf, inWeek) ->
                    sums(inWeek) + mapOf("week_of" to weekOf.toString())
                })
            })
        }

    private fun sums(list: List<Earning>): Map<String, Any> = mapOf(
        "shift_count" to list.size,
        "paid_earnings" to list.filter { it.paidOn != null }.fold(BigDecimal.ZERO) { a, e -> a.add(e.net) }.toPlainString(),
        "pending_earnings" to list.filter { it.paidOn == null }.fold(BigDecimal.ZERO) { a, e -> a.add(e.net) }.toPlainString(),
    )

    private fun earningJson(e: Earning) = mapOf(
        "id" to e.id, "shift_id" to e.shiftId, "shift_number" to e.shiftId, "tips_eligible" to (e.tips.signum() > 0),
        "show_work_breakdown" to true, "week_of_payment" to e.weekOf.toString(), "year" to e.shiftDate.year.toString(),
        "location_name" to e.locationName, "payment_method_type" to e.paymentMethodType, "payment_method_number" to e.paymentMethodNumber,
        "hourly_rate" to e.hourlyRate.money(), "base_payment" to e.base.money(), "tips_amount" to e.tips.money(),
        "deductions" to e.deductions.map { (name, amount) -> mapOf("name" to name, "amount" to amount.money()) },
        "total_earnings" to e.total.money(), "net_earning" to e.net.money(),
    )

    /** A shift's amounts go out formatted, as the app's currency formatter writes them ("$324.00"). */
    private fun BigDecimal.money(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this)

    private fun shiftJson(s: Shift) = mapOf(
        "id" to s.id,
        "clock_in_time" to "${s.date}T${s.startTime}:00+00:00", "clock_out_time" to "${s.date}T${s.endTime}:00+00:00",
        "local_clock_in_time" to "${s.date} ${s.startTime}:00", "local_clock_out_time" to "${s.date} ${s.endTime}:00",
        "time_zone_name" to "UTC", "status" to s.status, "total_pay" to s.totalPay.toPlainString(), "has_premium_pay" to s.hasPremiumPay,
        "shift_assignment_id" to s.assignmentId,
        "facility" to mapOf(
            "id" to s.facilityId, "name" to s.facilityName, "address" to mapOf("id" to s.facilityId),
            "work_record" to mapOf("clock_in" to s.workRecord, "clock_out" to s.workRecord),
        ),
    )
}
