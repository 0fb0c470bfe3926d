/*
 * STAND-IN (not part of the app): the signed-up user's registration data on the backend stand-in
 * (BackendStandIn routes to it), in memory per user. The home base comes from the ZIP given at
 * sign-up; the user's states start with the home base's state.
 *   GET    /credentialing/api/v2/user/states                       {states: [{id, code, name, is_active}]}
 *   PUT    /credentialing/api/v2/user/states {state_id}            adds a state, returns the list
 *   DELETE /credentialing/api/v2/user/states/{id}                  removes it (409 for the home base's state)
 *   GET    /credentialing/api/v2/localized_specialties?state_ids[]=  {specialties: [...]} served in those states
 *   PUT    /credentialing/api/v2/account/specialty {specialty_id}  sets the account's specialty (422 if not served in its states)
 *   GET    /credentialing/api/v2/users/{id}/notification_categories  {categories: [{name, sms_enabled}]}
 *   PUT    /credentialing/api/v2/users/{id}/push_notifications {opt_in}
 * The account JSON carries "home_base" and "specialty" from here.
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

class RegistrationStandIn(private val gson: Gson) {

    data class Specialty(val id: Long, val abbreviation: String, val name: String)

    data class UsState(val id: Long, val code: String, val name: String)

    class UserData(
        var homeZip: String?,
        var specialtyId: Long? = null,
        val stateIds: MutableList<Long> = mutableListOf(),
        var textMessagesEnabled: Boolean = false,
        var pushOptIn: Boolean? = null,
    )

    private val usStates = listOf(UsState(5, "CA", "California"), UsState(33, "NY", "New York"), UsState(44, "TX", "Texas"))
    private val zipStates = mapOf("90001" to 5L, "90002" to 5L, "10001" to 33L, "73301" to 44L)
    private val specialties = listOf(
        Specialty(10, "ICU", "Intensive Care Unit"), Specialty(11, "ER", "Emergency Room"), Specialty(12, "MS", "Medical-Surgical")
    )
    private val specialtiesByState = mapOf(5L to listOf(10L, 11L), 33L to listOf(10L, 12L), 44L to listOf(11L))
    private val users = HashMap<Long, UserData>()

    fun user(userId: Long): UserData? = synchronized(this) { users[userId] }

    fun onAccountCreated(userId: Long, zip: String?) = synchronized(this) {
        users[userId] = UserData(zip, stateIds = listOfNotNull(zipStates[zip]).toMutableList())
    }

    fun setTextMessagesEnabled(userId: Long, enabled: Boolean) = synchronized(this) {
        users.getOrPut(userId) { UserData(null) }.textMessagesEnabled = enabled
    }

    /** Answers /credentialing/api/v2/users/{id}/{notification_categories|push_notifications}, or null for other paths. */
    fun routeUser(userId: Long, method: String, setting: String, body: () -> JsonObject): MockResponse? = synchronized(this) {
        val data = users.getOrPut(userId) { UserData(null) }
        when {
            setting == "notification_categories" && method == "GET" ->
                json(200, mapOf("categories" to CATEGORIES.map { mapOf("name" to it, "sms_enabled" to data.textMessagesEnabled) }))
            setting == "push_notifications" && method == "PUT" -> {
                val optIn = body().get("opt_in")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
                    ?: return error(422, "The given data was invalid.", mapOf("opt_in" to listOf("Required.")))
                data.pushOptIn = optIn
                MockResponse().setResponseCode(204)
            }
            else -> null
        }
    }

    fun handles(path: String) = path.startsWith(STATES) || path == SPECIALTIES || path == ACCOUNT_SPECIALTY

    /** The account JSON's registration fields for [userId]. */
    fun accountFields(userId: Long): Map<String, Any?> = synchronized(this) {
        val data = users[userId] ?: return mapOf()
        val state = zipStates[data.homeZip]?.let { id -> usStates.first { it.id == id } }?.let(::stateJson)
        mapOf(
            "home_base" to data.homeZip?.let { mapOf("id" to userId, "zip_code_info" to mapOf("zip_code" to it, "state" to state)) },
            "specialty" to specialties.firstOrNull { it.id == data.specialtyId }?.let(::specialtyJson)
        )
    }

    fun route(userId: Long, method: String, path: String, queryValues: (String) -> List<String?>, body: () -> JsonObject): MockResponse =
        synchronized(this) {
            val data = users.getOrPut(userId) { UserData(null) }
            when {
                path == STATES && method == "GET" -> statesResponse(data)
                path == STATES && method == "PUT" -> {
                    val id = body().get("state_id")?.takeIf { it.isJsonPrimitive }?.asLong
                    if (usStates.none { it.id == id }) return error(422, "Unknown state.", mapOf("state_id" to listOf("Unknown state.")))
                    if (id !in data.stateIds) data.stateIds.add(id!!)
                    statesResponse(data)
                }
                path.startsWith("$STATES/") && method == "DELETE" -> {
                    val id = path.substringAfterLast('/').toLongOrNull()
                    if (id == null || id !in data.stateIds) return error(404, "Not found.")
                    if (id == zipStates[data.homeZip]) return error(409, "The home base's state cannot be removed.")
                    data.stateIds.remove(id)
                    statesResponse(data)
                }
                path == SPECIALTIES && method == "GET" -> {
                    val stateIds = queryValues("state_ids[]").mapNotNull { it?.toLongOrNull() }
                    val ids = stateIds.flatMap { specialtiesByState[it].orEmpty() }.distinct()
                    json(200, mapOf("specialties" to specialties.filter { it.id in ids }.map(::specialtyJson)))
                }
                path == ACCOUNT_SPECIALTY && method == "PUT" -> {
                    val id = body().get("specialty_id")?.takeIf { it.isJsonPrimitive }?.asLong
                    val served = data.stateIds.flatMap { specialtiesByState[it].orEmpty() }
                    if (id == null || id !in served) return error(422, "This specialty is not served in your states.", mapOf("specialty_id" to listOf("Not available.")))
                    data.specialtyId = id
                    MockResponse().setResponseCode(204)
                }
                else -> error(404, "No route for $method $path")
            }
        }

    private fun statesResponse(data: UserData) =
        json(200, mapOf("states" to usStates.filter { it.id in data.stateIds }.map(::stateJson)))

    private fun stateJson(s: UsState) = mapOf("id" to s.id, "code" to s.code, "name" to s.name, "is_active" to true)

    private fun specialtyJson(s: Specialty) = mapOf("id" to s.id, "abbreviation" to s.abbreviation, "name" to s.name, "is_active" to true)

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, errors: Map<String, List<String>> = emptyMap()): MockResponse =
        json(code, mapOf("message" to message, "validation_errors" to errors))

    companion object {
        val CATEGORIES = listOf("new_shifts", "shift_reminders", "payments")
        const val STATES = "/credentialing/api/v2/user/states"
        const val SPECIALTIES = "/credentialing/api/v2/localized_specialties"
        const val ACCOUNT_SPECIALTY = "/credentialing/api/v2/account/specialty"
    }
}
