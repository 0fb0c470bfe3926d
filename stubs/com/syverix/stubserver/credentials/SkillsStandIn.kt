/*
 * STAND-IN (not part of the app): the skills and EMR part of the backend stand-in (BackendStandIn
 * routes to it), with in-memory state per user.
 *   GET    /credentialing/api/v2/skills?specialty_id=       the skills of a specialty (all skills without one)
 *   GET    /credentialing/api/v2/user/skills                 the user's skills, primary flag, experience summary
 *   PUT    /credentialing/api/v2/user/skills                 {skill_ids}: replaces the user's skills (422 when empty or unknown)
 *   POST   /credentialing/api/v2/user/skills                 {skill_id}: adds one skill
 *   GET    /credentialing/api/v2/user/skills/{id}            one skill with its experiences (404 when not the user's)
 *   DELETE /credentialing/api/v2/user/skills/{id}            409 while a booked shift needs it, 422 for the last skill
 *   POST   /credentialing/api/v2/user/skills/{id}/experience {experiences:[{start_date,end_date}]}: adds periods
 *   PUT    /credentialing/api/v2/user/skills/{id}/experience/{experienceId}  changes one period
 *   DELETE /credentialing/api/v2/user/skills/{id}/experience/{experienceId}
 *   PUT    /credentialing/api/v2/user/skills/primary         {skill_id}: makes it the only primary skill
 *   DELETE /credentialing/api/v2/user/skills/primary         no primary skill
 *   GET    /credentialing/api/v2/emrs, GET /credentialing/api/v2/user/emrs
 *   PUT    /credentialing/api/v2/user/emrs                   {emr_ids, other_emr}: adds them to the user's EMRs (the "Other" EMR needs its text)
 *   DELETE /credentialing/api/v2/user/emrs/{id}
 * A period is "yyyy-MM-dd" dates; no end date means it goes on; a period may not start in the future,
 * end before it starts, nor be a second ongoing one (422 with errors under "experience").
 * The account's "specialty" block comes from here.
 */
package com.syverix.stubserver.credentials

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.Period

class SkillsStandIn {

    data class Specialty(val id: Long, val abbreviation: String, val name: String, val skillIds: List<Long>)
    data class Experience(val id: Long, var start: LocalDate, var end: LocalDate?)
    class UserSkill(val id: Long, var isPrimary: Boolean = false, val experiences: MutableList<Experience> = mutableListOf())

    class UserState(var specialtyId: Long? = 1) {
        val skills = mutableListOf<UserSkill>()
        val emrIds = linkedSetOf<Long>()
        var otherEmr: String? = null
        /** Skills that a booked shift of the user needs: they can't be removed. */
        val bookedShiftSkillIds = mutableSetOf<Long>()
    }

    private val gson = Gson()
    private val users = HashMap<Long, UserState>()
    private var nextExperienceId = 100L

    val skillNames = linkedMapOf(1L to "ICU", 2L to "Telemetry", 3L to "Med-Surg", 4L to "Emergency Room", 5L to "Labor & Delivery", 6L to "Long-Term Care")
    val specialties = listOf(
        Specialty(1, "RN", "Registered Nurse", listOf(1, 2, 3, 4, 5)),
        Specialty(2, "CNA", "Certified Nursing Assistant", listOf(3, 6))
    )
    val emrNames = linkedMapOf(1L to "Epic", 2L to "Cerner", 3L to "Meditech", 4L to "Allscripts", OTHER_EMR_ID to "Other")

    fun user(userId: Long): UserState = users.getOrPut(userId) { UserState() }

    /** The account's "specialty" block, or null while the user has none. */
    fun specialtyJson(userId: Long): Map<String, Any?>? = user(userId).specialtyId?.let { id ->
        specialties.firstOrNull { it.id == id }?.let {
            mapOf("id" to it.id, "localized_specialty_id" to it.id, "abbreviation" to it.abbreviation, "is_active" to true, "name" to it.name)
        }
    }

    fun handles(path: String): Boolean =
        path == "$BASE/skills" || path == "$BASE/emrs" || path.startsWith("$BASE/user/skills") || path.startsWith("$BASE/user/emrs")

    fun route(userId: Long, method: String, path: String, query: (String) -> String?, body: String): MockResponse {
        val state = user(userId)
        val rest = path.removePrefix(BASE).trim('/').split('/')
        return when {
            rest == listOf("skills") && method == "GET" -> catalog(query("specialty_id")?.toLongOrNull())
            rest == listOf("emrs") && method == "GET" -> json(200, mapOf("emrs" to emrNames.map { (id, name) -> mapOf("id" to id, "name" to name) }))
            rest.getOrNull(1) == "emrs" -> emrs(state, method, rest.drop(2), body)
            rest.getOrNull(1) == "skills" -> skills(state, method, rest.drop(2), body)
            else -> error(404, "No route for $method $path")
        }
    }

    private fun catalog(specialtyId: Long?): MockResponse {
        val ids = specialtyId?.let { id -> specialties.firstOrNull { it.id == id }?.skillIds ?: return error(404, "Unknown specialty.") }
            ?: skillNames.keys.toList()
        return json(200, mapOf("skills" to ids.map { mapOf("id" to it, "name" to skillNames[it]) }))
    }

    private fun skills(state: UserState, method: String, rest: List<String>, body: String): MockResponse {
        if (rest.firstOrNull() == "primary") return primary(state, method, body)
        val skill = rest.firstOrNull()?.let { id -> state.skills.firstOrNull { it.id == id.toLongOrNull() } ?: return error(404, "Skill not found.") }
        return when {
            skill == null && method == "GET" -> skillsJson(state)
            skill == null && method == "PUT" -> {
                val ids = obj(body).getAsJsonArray("skill_ids")?.map { it.asLong }.orEmpty().distinct()
                when {
                    ids.isEmpty() -> error(422, "The given data was invalid.", mapOf("skill_ids" to listOf("Choose at least one skill.")))
                    ids.any { it !in skillNames } -> error(422, "The given data was invalid.", mapOf("skill_ids" to listOf("Unknown skill.")))
                    else -> {
                        val kept = state.skills.associateBy { it.id }
                        state.skills.clear()
                        ids.forEach { state.skills.add(kept[it] ?: UserSkill(it)) }
                        skillsJson(state)
                    }
                }
            }
            skill == null && method == "POST" -> {
                val id = obj(body).get("skill_id")?.asLong ?: -1
                when {
                    id !in skillNames -> error(422, "The given data was invalid.", mapOf("skill_id" to listOf("Unknown skill.")))
                    else -> { if (state.skills.none { it.id == id }) state.skills.add(UserSkill(id)); skillsJson(state) }
                }
            }
            skill != null && rest.size == 1 && method == "GET" -> json(200, mapOf("skill" to skillJson(skill, withExperiences = true)))
            skill != null && rest.size == 1 && method == "DELETE" -> when {
                skill.id in state.bookedShiftSkillIds -> error(409, "Cancel your booked shifts that need this skill first.")
                state.skills.size == 1 -> error(422, "You need at least one skill.")
                else -> { state.skills.remove(skill); skillsJson(state) }
            }
            skill != null && rest.getOrNull(1) == "experience" -> experience(skill, method, rest.getOrNull(2), body)
            else -> error(405, "Method not allowed.")
        }
    }

    private fun experience(skill: UserSkill, method: String, experienceId: String?, body: String): MockResponse {
        val existing = experienceId?.let { id -> skill.experiences.firstOrNull { it.id == id.toLongOrNull() } ?: return error(404, "Experience not found.") }
        if (existing != null && method == "DELETE") {
            skill.experiences.remove(existing)
            return MockResponse().setResponseCode(204)
        }
        val periods = obj(body).getAsJsonArray("experiences")?.map { it.asJsonObject }.orEmpty()
            .map { p -> parse(p, "start_date") to parse(p, "end_date") }
        if (periods.isEmpty() || periods.any { it.first == null }) return invalid("Give each period a start date.")
        val today = LocalDate.now()
        periods.forEach { (start, end) ->
            if (start!!.isAfter(today) || (end != null && end.isAfter(today))) return invalid("A period can't be in the future.")
            if (end != null && end.isBefore(start)) return invalid("A period can't end before it starts.")
        }
        val others = skill.experiences.filter { it !== existing }
        if (others.count { it.end == null } + periods.count { it.second == null } > 1) return invalid("Only one period can go on to the present.")
        return when {
            existing == null && method == "POST" -> {
                periods.forEach { (start, end) -> skill.experiences.add(Experience(nextExperienceId++, start!!, end)) }
                MockResponse().setResponseCode(204)
            }
            existing != null && method == "PUT" && periods.size == 1 -> {
                existing.start = periods[0].first!!
                existing.end = periods[0].second
                MockResponse().setResponseCode(204)
            }
            else -> error(405, "Method not allowed.")
        }
    }

    private fun primary(state: UserState, method: String, body: String): MockResponse = when (method) {
        "PUT" -> {
            val id = obj(body).get("skill_id")?.asLong
            val skill = state.skills.firstOrNull { it.id == id } ?: return error(422, "The given data was invalid.", mapOf("skill_id" to listOf("Not one of your skills.")))
            state.skills.forEach { it.isPrimary = it === skill }
            MockResponse().setResponseCode(204)
        }
        "DELETE" -> { state.skills.forEach { it.isPrimary = false }; MockResponse().setResponseCode(204) }
        else -> error(405, "Method not allowed.")
    }

    private fun emrs(state: UserState, method: String, rest: List<String>, body: String): MockResponse = when {
        rest.isEmpty() && method == "GET" -> emrsJson(state)
        rest.isEmpty() && method == "PUT" -> {
            val request = obj(body)
            val ids = request.getAsJsonArray("emr_ids")?.map { it.asLong }.orEmpty()
            val other = request.get("other_emr")?.takeIf { !it.isJsonNull }?.asString?.trim()
            when {
                ids.isEmpty() -> error(422, "The given data was invalid.", mapOf("emr_ids" to listOf("Choose at least one EMR.")))
                ids.any { it !in emrNames } -> error(422, "The given data was invalid.", mapOf("emr_ids" to listOf("Unknown EMR.")))
                OTHER_EMR_ID in ids && other.isNullOrEmpty() -> error(422, "The given data was invalid.", mapOf("other_emr" to listOf("Name the other EMR.")))
                (other?.length ?: 0) > 100 -> error(422, "The given data was invalid.", mapOf("other_emr" to listOf("At most 100 characters.")))
                else -> {
                    state.emrIds.addAll(ids)
                    if (OTHER_EMR_ID in ids) state.otherEmr = other
                    emrsJson(state)
                }
            }
        }
        rest.size == 1 && method == "DELETE" -> {
            val id = rest[0].toLongOrNull()
            if (id == null || !state.emrIds.remove(id)) error(404, "EMR not found.")
            else { if (id == OTHER_EMR_ID) state.otherEmr = null; emrsJson(state) }
        }
        else -> error(405, "Method not allowed.")
    }

    private fun skillsJson(state: UserState) = json(200, mapOf("skills" to state.skills.map { skillJson(it, withExperiences = false) }))

    private fun skillJson(skill: UserSkill, withExperiences: Boolean) = mapOf(
        "id" to skill.id, "name" to skillNames[skill.id], "is_primary" to skill.isPrimary,
        "experience_summary" to summary(skill),
        "experiences" to if (withExperiences) skill.experiences.sortedByDescending { it.start }.map {
            mapOf("id" to it.id, "start_date" to it.start.toString(), "end_date" to it.end?.toString())
        } else null
    )

    /** The time worked in all periods, e.g. "2 years 3 months"; null without periods. */
    fun summary(skill: UserSkill): String? {
        if (skill.experiences.isEmpty()) return null
        val months = skill.experiences.sumOf { Period.between(it.start.withDayOfMonth(1), (it.end ?: LocalDate.now()).withDayOfMonth(1)).toTotalMonths() + 1 }
        val years = months / 12
        val rest = months % 12
        return listOfNotNull(
            years.takeIf { it > 0 }?.let { if (it == 1L) "1 year" else "$it years" },
            rest.takeIf { it > 0 }?.let { if (it == 1L) "1 month" else "$it months" }
        ).joinToString(" ")
    }

    private fun emrsJson(state: UserState) = json(200, mapOf("emrs" to state.emrIds.map {
        mapOf("id" to it, "name" to if (it == OTHER_EMR_ID) state.otherEmr ?: emrNames[it] else emrNames[it])
    }))

    private fun parse(period: JsonObject, name: String): LocalDate? =
        period.get(name)?.takeIf { !it.isJsonNull }?.asString?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    private fun obj(body: String): JsonObject = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject

    private fun invalid(message: String) = error(422, message, mapOf("experience" to listOf(message)))

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** An error body as the app reads it: field errors under "validation_errors", else the text as the alert's message. */
    private fun error(code: Int, message: String, errors: Map<String, List<String>> = emptyMap()): MockResponse =
        json(code, mapOf("message" to message, "code" to code.toString(), "validation_errors" to errors,
            "alert" to mapOf("message" to message).takeIf { errors.isEmpty() }))

    companion object {
        const val BASE = "/credentialing/api/v2"
        const val OTHER_EMR_ID = 8L
    }
}
