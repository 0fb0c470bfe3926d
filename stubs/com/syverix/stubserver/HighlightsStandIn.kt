/*
 * STAND-IN (not part of the app): the shift-highlights part of the app's backend, held by
 * [ShiftsStandIn] as `highlights`. It keeps the open shifts the marketplace highlights and answers
 *   GET /api/v2/shifts/highlights?type=list[&facility_ids[]=][&skill_ids[]=][&specialty_ids[]=][&shift_ids[]=]
 *       [&time_periods[]=morning|afternoon|evening|overnight][&min_rate=&max_rate=][&min_duration=&max_duration=][&eligible=]
 * with one collection per day (from today on, days without a matching shift left out). Lists take the
 * "name" and "name[]" keys; rates are hourly dollars, durations hours; eligible=true (the default)
 * keeps the shifts the user may book. is_vms and the link's texts are not filters. While
 * [available] is false the feed is down (503).
 */
package com.syverix.stubserver

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse

/**
 * Keeps an in-memory list of open shifts, filled through add, and answers each request with route.
 * route checks availability and type, then parses the list and bound parameters, returning a 422
 * at the first bad one. It then filters the shifts, groups those dated today or later by ascending
 * date, sorts each day by start time and renders them through shiftJson, with times marked UTC and
 * total pay as rate times hours. Hours wrap past midnight, so 22:00 to 06:00 counts 8.00.
 */
class HighlightsStandIn(
    private val json: (Int, Any) -> MockResponse,
    private val error: (Int, String) -> MockResponse,
) {

    /** An open shift; [eligibleUserIds] null: anyone may book it. */
    data class OpenShift(
        val id: Int,
        val date: LocalDate,
        val startTime: LocalTime,
        val endTime: LocalTime,
        val facilityId: Int,
        val facilityName: String,
        val hourlyRate: BigDecimal,
        val skillId: Int,
        val specialtyId: Int,
        val specialtyName: String,
        val eligibleUserIds: Set<Long>? = null,
    ) {
        val hours: BigDecimal
            get() = BigDecimal.valueOf(Duration.between(startTime, endTime).let { if (it.isNegative) it.plusDays(1) else it }.toMinutes())
                .divide(BigDecimal(60), 2, RoundingMode.HALF_UP)
    }

    private val shifts = mutableListOf<OpenShift>()
    var available = true

    fun add(shift: OpenShift) { shifts.add(shift) }

    fun route(url: HttpUrl, userId: Long, today: LocalDate): MockResponse {
        if (!available) return error(503, "Shift highlights are unavailable right now.")
        if (url.queryParameter("type") != "list") return error(422, "type must be list.")
        val facilityIds = ints(url, "facility_ids") ?: return error(422, "facility_ids must be whole numbers.")
        val skillIds = ints(url, "skill_ids") ?: return error(422, "skill_ids must be whole numbers.")
        val specialtyIds = ints(url, "specialty_ids") ?: return error(422, "specialty_ids must be whole numbers.")
        val shiftIds = ints(url, "shift_ids") ?: return error(422, "shift_ids must be whole numbers.")
        val periods = values(url, "time_periods")
        periods.firstOrNull { it !in PERIODS }?.let { return error(422, "Unknown time period $it.") }
        val bounds = listOf("min_rate", "max_rate", "min_duration", "max_duration").associateWith { name ->
            val text = url.queryParameter(name) ?: return@associateWith null
            text.toIntOrNull() ?: return error(422, "$name must be a whole number.")
        }
        val eligibleOnly = url.queryParameter("eligible")?.toBooleanStrictOrNull() ?: true
        val matching = shifts.filter { s ->
            !s.date.isBefore(today) &&
                (facilityIds.isEmpty() || s.facilityId in facilityIds) &&
                (skillIds.isEmpty() || s.skillId in skillIds) &&
                (specialtyIds.isEmpty() || s.specialtyId in specialtyIds) &&
                (shiftIds.isEmpty() || s.id in shiftIds) &&
                (periods.isEmpty() || period(s.startTime) in periods) &&
                bounds["min_rate"]?.let { s.hourlyRate >= BigDecimal(it) } != false &&
                bounds["max_rate"]?.let { s.hourlyRate <= BigDecimal(it) } != false &&
                bounds["min_duration"]?.let { s.hours >= BigDecimal(it) } != false &&
                bounds["max_duration"]?.let { s.hours <= BigDecimal(it) } != false &&
                (!eligibleOnly || s.eligibleUserIds?.contains(userId) != false)
        }
        return json(200, mapOf("data" to matching.groupBy { it.date }.toSortedMap().map { (day, onDay) ->
            mapOf("date" to day.toString(), "shifts" to onDay.sortedBy { it.startTime }.map(::shiftJson), "open_shifts" to emptyList<Any>(), "tags" to listOf("highlighted"))
        }))
    }

    private fun values(url: HttpUrl, name: String): Set<String> =
        (url.queryParameterValues(name) + url.queryParameterValues("$name[]")).filterNotNull().filter { it.isNotEmpty() }.toSet()

    private fun ints(url: HttpUrl, name: String): Set<Int>? = values(url, name).map { it.toIntOrNull() ?: return null }.toSet()

    private fun period(start: LocalTime): String = when (start.hour) {
        in 5..11 -> "morning"
        in 12..16 -> "afternoon"
        in 17..20 -> "evening"
        else -> "overnight"
    }

    private fun shiftJson(s: OpenShift) = mapOf(
        "id" to s.id.toString(),
        "clock_in_time" to "${s.date}T${s.startTime}:00+00:00", "clock_out_time" to "${s.date}T${s.endTime}:00+00:00",
        "local_clock_in_time" to "${s.date} ${s.startTime}:00", "local_clock_out_time" to "${s.date} ${s.endTime}:00",
        "time_zone_name" to "UTC", "status" to "available", "total_pay" to s.hourlyRate.multiply(s.hours).setScale(2, RoundingMode.HALF_UP).toPlainString(),
        "skills" to listOf(mapOf("id" to s.skillId)),
        "specialty" to mapOf("id" to s.specialtyId, "name" to s.specialtyName, "is_active" to true),
        "facility" to mapOf(
            "id" to s.facilityId, "name" to s.facilityName, "address" to mapOf("id" to s.facilityId),
            "work_record" to mapOf("clock_in" to "paper", "clock_out" to "paper"),
        ),
    )

    private companion object {
        val PERIODS = setOf("morning", "afternoon", "evening", "overnight")
    }
}
