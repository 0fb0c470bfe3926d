/*
 * STAND-IN (not part of the app): the signed-up user's registration data on the backend stand-in
 * (BackendStandIn routes to it), in memory per user. The home base comes from the ZIP given at
 * sign-up; the user's states (kept by credentials/LicensureStandIn, over AddressStandIn's states)
 * start with the home base's state, which cannot be removed.
 *   GET    /credentialing/api/v2/localized_specialties?state_ids[]=  {specialties: [...]} served in those states
 *   PUT    /credentialing/api/v2/account/specialty {specialty_id}  sets the account's specialty (422 if not served in its states)
 *   GET    /credentialing/api/v2/users/{id}/notification_categories  {categories: [{name, sms_enabled}]}
 *   PUT    /credentialing/api/v2/users/{id}/push_notifications {opt_in}
 *   PUT    /credentialing/api/v2/users/{id}/home_base {zip_code}  moves the home base; its state joins the user's states
 * The account JSON carries "home_base" from here, and "specialty" once one is chosen here (SkillsStandIn's before).
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

class RegistrationStandIn(
    private val gson: Gson,
    private val address: AddressStandIn,
    private val licensure: com.syverix.stubserver.credentials.LicensureStandIn,
) {

    data class Specialty(val id: Long, val abbreviation: String, val name: String)

    class UserData(
        var homeZip: String?,
        var specialtyId: Long? = null,
        var textMessagesEnabled: Boolean = false,
        var pushOptIn: Boolean? = null,
    )

    private val zipStates = mapOf("90001" to "CA", "90002" to "CA", "10001" to "NY", "73301" to "TX")
    private val specialties = listOf(
        Specialty(10, "ICU", "Intensive Care Unit"), Specialty(11, "ER", "Emergency Room"), Specialty(12, "MS", "Medical-Surgical")
    )
    private val specialtiesByState = mapOf("CA" to listOf(10L, 11L), "NY" to listOf(10L, 12L), "TX" to listOf(11L))
    private val users = HashMap<Long, UserData>()

    /** The state code of a ZIP: the known home bases first, then the gazetteer's places. */
    private fun stateOf(zip: String?): String? = zipStates[zip] ?: address.places.firstOrNull { it.zip == zip }?.stateCode

    fun user(userId: Long): UserData? = synchronized(this) { users[userId] }

    fun onAccountCreated(userId: Long, zip: String?) = synchronized(this) {
        users[userId] = UserData(zip)
        licensure.setUserStates(userId, listOfNotNull(stateOf(zip)))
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
            setting == "home_base" && method == "PUT" -> {
                val zip = body().get("zip_code")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
                if (zip == null || !Regex("^\\d{5}$").matches(zip)) {
                    return error(422, "Enter a 5-digit ZIP code.", mapOf("zip_code" to listOf("Enter a 5-digit ZIP code.")))
                }
                data.homeZip = zip
                stateOf(zip)?.let { code -> licensure.setUserStates(userId, (licensure.userStateCodes(userId) + code).distinct()) }
                MockResponse().setResponseCode(204)
            }
            setting == "push_notifications" && method == "PUT" -> {
                val optIn = body().get("opt_in")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
                    ?: return error(422, "The given data was invalid.", mapOf("opt_in" to listOf("Required.")))
                data.pushOptIn = optIn
                MockResponse().setResponseCode(204)
            }
            else -> null
        }
    }

    fun handles(path: String) = path == SPECIALTIES || path == ACCOUNT_SPECIALTY

    /** The id of the state of [userId]'s home base, which the user's states must keep. */
    fun homeStateId(userId: Long): Long? = synchronized(this) { stateOf(users[userId]?.homeZip)?.let(address::state)?.id }

    /** The account JSON's registration fields for [userId]. */
    fun accountFields(userId: Long): Map<String, Any?> = synchronized(this) {
        val data = users[userId] ?: return mapOf()
        val state = stateOf(data.homeZip)?.let(address::state)?.let(address::stateJson)
        mapOf(
            "home_base" to data.homeZip?.let { mapOf("id" to userId, "zip_code_info" to mapOf("zip_code" to it, "state" to state)) },
        ) + listOfNotNull(specialties.firstOrNull { it.id == data.specialtyId }?.let { "specialty" to specialtyJson(it) })
    }

    fun route(userId: Long, method: String, path: String, queryValues: (String) -> List<String?>, body: () -> JsonObject): MockResponse =
        synchronized(this) {
            val data = users.getOrPut(userId) { UserData(null) }
            when {
                path == SPECIALTIES && method == "GET" -> {
                    val stateIds = queryValues("state_ids[]").mapNotNull { it?.toLongOrNull() }
                    val codes = address.states.filter { it.id in stateIds }.map { it.code }
                    val ids = codes.flatMap { specialtiesByState[it].orEmpty() }.distinct()
                    json(200, mapOf("specialties" to specialties.filter { it.id in ids }.map(::specialtyJson)))
                }
                path == ACCOUNT_SPECIALTY && method == "PUT" -> {
                    val id = body().get("specialty_id")?.takeIf { it.isJsonPrimitive }?.asLong
                    val served = licensure.userStateCodes(userId).flatMap { specialtiesByState[it].orEmpty() }
                    if (id == null || id !in served) return error(422, "This specialty is not served in your states.", mapOf("specialty_id" to listOf("Not available.")))
                    data.specialtyId = id
                    MockResponse().setResponseCode(204)
                }
                else -> error(404, "No route for $method $path")
            }
        }

    private fun specialtyJson(s: Specialty) = mapOf("id" to s.id, "abbreviation" to s.abbreviation, "name" to s.name, "is_active" to true)

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, errors: Map<String, List<String>> = emptyMap()): MockResponse =
        json(code, mapOf("message" to message, "validation_errors" to errors))

    companion object {
        val CATEGORIES = listOf("new_shifts", "shift_reminders", "payments")
        const val SPECIALTIES = "/credentialing/api/v2/localized_specialties"
        const val ACCOUNT_SPECIALTY = "/credentialing/api/v2/account/specialty"
    }
}
