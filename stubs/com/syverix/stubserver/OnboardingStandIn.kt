/*
 * STAND-IN (not part of the app): the onboarding part of the backend stand-in (BackendStandIn
 * routes to it), with in-memory state. Endpoints (relative to the base URL):
 *   GET  onboarding/api/v1/discipline                              {disciplines: [{id, name, abbreviation}]}
 *   GET  onboarding/api/v1/states                                  {states: [{id, code, name, is_active}]}
 *   GET  onboarding/api/v1/shift/available_shift_count?discipline_id&zip
 *        {data: {available_shift_count}}; a ZIP outside every served region -> 422
 *        UnsupportedRegionException; a discipline not served in the ZIP's region -> 422
 *        DisciplineNotSupportedInRegionException
 *   GET  onboarding/api/v1/zip_code/supported?zip_code            {data: {is_supported}}: whether a served region covers it
 *   POST onboarding/api/v1/zip_code/not_supported                  {email, discipline_id, zip}
 *   POST onboarding/api/v1/discipline/not_supported_in_region      {email, discipline_id, zip}
 *   POST onboarding/api/v1/discipline/student                      {discipline_id, graduation_date, state_id, email}
 *   POST onboarding/api/v1/discipline/student/unsupported_discipline {discipline, state_id, email}
 *   POST onboarding/api/v1/discipline/not_listed/discipline_not_listed {discipline, state_id, email}
 *   POST onboarding/api/v1/discipline/not_listed/not_in_healthcare {email}
 * Each POST validates its fields (422 with validation_errors, the first field's message as message)
 * and is kept as a lead.
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

class OnboardingStandIn(private val gson: Gson) {

    data class Discipline(val id: Long, val name: String, val abbreviation: String)

    data class UsState(val id: Long, val code: String, val name: String)

    /** A served area: the ZIP codes it covers and the open shifts per discipline id. */
    data class Region(val zipCodes: Set<String>, val openShifts: Map<Long, Int>)

    /** A submission kept for follow-up: which form sent it and its fields. */
    data class Lead(val kind: String, val fields: Map<String, String?>)

    private val disciplines = mutableListOf(
        Discipline(1, "Registered Nurse", "RN"),
        Discipline(2, "Licensed Practical Nurse", "LPN"),
        Discipline(3, "Certified Nursing Assistant", "CNA"),
    )
    private val states = mutableListOf(
        UsState(5, "CA", "California"),
        UsState(33, "NY", "New York"),
        UsState(44, "TX", "Texas"),
    )
    private val regions = mutableListOf(
        Region(setOf("90001", "90002"), mapOf(1L to 250, 2L to 40)),
        Region(setOf("10001"), mapOf(1L to 12)),
    )
    private val leads = mutableListOf<Lead>()

    /** Replaces the served regions (as an admin tool would). */
    fun setRegions(newRegions: List<Region>) = synchronized(this) {
        regions.clear()
        regions.addAll(newRegions)
    }

    fun leads(): List<Lead> = synchronized(this) { leads.toList() }

    /** Answers [path] (absolute, starting with /onboarding/api/v1/) or returns null when unknown. */
    fun route(method: String, path: String, query: (String) -> String?, body: () -> JsonObject): MockResponse? =
        synchronized(this) {
            when (method to path.removePrefix("/onboarding/api/v1/")) {
                "GET" to "discipline" -> json(200, mapOf("disciplines" to disciplines))
                "GET" to "states" -> json(200, mapOf("states" to states.map {
                    mapOf("id" to it.id, "code" to it.code, "name" to it.name, "is_active" to true)
                }))
                "GET" to "shift/available_shift_count" -> availableShiftCount(query("discipline_id"), query("zip"))
                "GET" to "zip_code/supported" -> query("zip_code").let { zip ->
                    if (zip == null || !ZIP.matches(zip)) validation(mapOf("zip_code" to listOf("Enter a 5-digit ZIP code.")))
                    else json(200, mapOf("data" to mapOf("is_supported" to regions.any { zip in it.zipCodes })))
                }
                "POST" to "zip_code/not_supported" -> lead("zip_code_not_supported", body(), "email", "discipline_id", "zip")
                "POST" to "discipline/not_supported_in_region" -> lead("discipline_not_in_region", body(), "email", "discipline_id", "zip")
                "POST" to "discipline/student" -> lead("student", body(), "discipline_id", "graduation_date", "state_id", "email")
                "POST" to "discipline/student/unsupported_discipline" -> lead("student_not_listed", body(), "discipline", "state_id", "email")
                "POST" to "discipline/not_listed/discipline_not_listed" -> lead("not_listed", body(), "discipline", "state_id", "email")
                "POST" to "discipline/not_listed/not_in_healthcare" -> lead("not_in_healthcare", body(), "email")
                else -> null
            }
        }

    private fun availableShiftCount(disciplineId: String?, zip: String?): MockResponse {
        val id = disciplineId?.toLongOrNull()
        if (id == null || disciplines.none { it.id == id }) return validation(mapOf("discipline_id" to listOf("Unknown discipline.")))
        if (zip == null || !ZIP.matches(zip)) return validation(mapOf("zip" to listOf("Enter a 5-digit ZIP code.")))
        val region = regions.firstOrNull { zip in it.zipCodes }
            ?: return exception("App\\Exceptions\\UnsupportedRegionException", "We are not in this area yet.")
        val count = region.openShifts[id]
            ?: return exception(
                "Shft\\Onboarding\\Domain\\Discipline\\Exceptions\\DisciplineNotSupportedInRegionException",
                "This discipline is not available in this area yet."
            )
        return json(200, mapOf("data" to mapOf("available_shift_count" to count)))
    }

    private fun lead(kind: String, body: JsonObject, vararg required: String): MockResponse {
        val fields = required.associateWith { name -> body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim() }
        val errors = linkedMapOf<String, List<String>>()
        fields.forEach { (name, value) ->
            when {
                value.isNullOrEmpty() -> errors[name] = listOf("Required.")
                name == "email" && !EMAIL.matches(value) -> errors[name] = listOf("Enter a valid email address.")
                name == "zip" && !ZIP.matches(value) -> errors[name] = listOf("Enter a 5-digit ZIP code.")
                name == "state_id" && states.none { it.id.toString() == value } -> errors[name] = listOf("Unknown state.")
                name == "discipline_id" && disciplines.none { it.id.toString() == value } -> errors[name] = listOf("Unknown discipline.")
            }
        }
        if (errors.isNotEmpty()) return validation(errors)
        leads.add(Lead(kind, fields))
        return MockResponse().setResponseCode(204)
    }

    /** A 422 whose message is the first field's own message (the screens show it under the field). */
    private fun validation(errors: Map<String, List<String>>) =
        json(422, mapOf("message" to errors.values.first().first(), "validation_errors" to errors))

    private fun exception(type: String, message: String) =
        json(422, mapOf("message" to message, "exception_type" to type))

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private companion object {
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        val ZIP = Regex("^\\d{5}$")
    }
}
