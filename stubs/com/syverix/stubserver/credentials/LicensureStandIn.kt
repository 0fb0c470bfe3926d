/*
 * STAND-IN (not part of the app): users' licences and state memberships, in memory, for
 * BackendStandIn.
 *   GET    /credentialing/api/v2/account/credentials/licensure                 [LicensureInfoDto]
 *   PUT    /credentialing/api/v2/account/credentials/licensure/validation_data
 *          {licensure_type, user_license_ids, validation_data{dob, street, city, state_id, zip, license_number, ssn, jurisdiction_atp}}
 *          every input the licence requires must be given; an SSN held by another user -> 422 SSNExistsException;
 *          accepted data puts the licence "In review"
 *   GET    /credentialing/api/v2/user/states               {states}
 *   PUT    /credentialing/api/v2/user/states {state_id}    adds one, with a licence for it unless one is held there -> {states}
 *   DELETE /credentialing/api/v2/user/states/{id}          {states}; 409 while a booked shift needs the state
 *   PUT    /credentialing/api/v3/account/w9  {full_name, street, city, state, zip, tax_classification, ein?, signature{signature_text}, ...}
 *          name, address (a known state code, a valid zip) and signature are required -> 204, kept as the user's W-9
 */
package com.syverix.stubserver.credentials

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syverix.stubserver.AddressStandIn
import okhttp3.mockwebserver.MockResponse

class LicensureStandIn(private val gson: Gson, private val address: AddressStandIn) {

    class Licence(
        val userLicenseId: String,
        val name: String,
        val type: String,
        val jurisdiction: String?,
        val expiresOn: String,
        val required: List<String>,
        var statusLabel: String = "Action needed",
        var statusType: String = "error",
        val lookupUrl: String? = null,
        val multiState: List<Pair<String, String>> = emptyList(),
        val validationData: MutableMap<String, String?> = linkedMapOf(),
    )

    private val licences = HashMap<Long, MutableList<Licence>>()
    private val userStates = HashMap<Long, MutableList<Long>>()
    private val ssnOwners = HashMap<String, Long>()

    /** State ids a booked shift of the user depends on (removing one is refused with 409). */
    val statesWithBookedShifts = HashMap<Long, MutableSet<Long>>()

    /** The state of a user's home base (removing it is refused with 409). */
    var homeStateId: (Long) -> Long? = { null }

    fun addLicence(userId: Long, licence: Licence) = synchronized(this) { licences.getOrPut(userId) { mutableListOf() }.add(licence) }

    fun licences(userId: Long): List<Licence> = synchronized(this) { licences[userId].orEmpty().toList() }

    fun registerSsn(ssn: String, userId: Long) = synchronized(this) { ssnOwners[ssn.filter(Char::isDigit)] = userId }

    fun setUserStates(userId: Long, codes: List<String>) = synchronized(this) {
        userStates[userId] = codes.mapNotNull { address.state(it)?.id }.toMutableList()
    }

    fun userStateCodes(userId: Long): List<String> = synchronized(this) {
        userStates[userId].orEmpty().mapNotNull { id -> address.states.firstOrNull { it.id == id }?.code }
    }

    private val w9 = HashMap<Long, JsonObject>()

    /** Called with the user id once a W-9 is accepted. */
    var onW9Submitted: (Long) -> Unit = {}

    fun w9(userId: Long): JsonObject? = synchronized(this) { w9[userId] }

    fun handles(path: String) = path.startsWith(LICENSURE) || path.startsWith(USER_STATES) || path == W9

    fun route(userId: Long, method: String, path: String, body: String): MockResponse = synchronized(this) {
        when {
            path == LICENSURE && method == "GET" -> json(200, licences[userId].orEmpty().map(::licenceJson))
            path == "$LICENSURE/validation_data" && method == "PUT" -> updateValidationData(userId, parse(body))
            path == USER_STATES && method == "GET" -> statesResponse(userId)
            path == W9 && method == "PUT" -> submitW9(userId, parse(body))
            path == USER_STATES && method == "PUT" -> {
                val id = parse(body).get("state_id")?.takeUnless { it.isJsonNull }?.asLong
                val state = address.states.firstOrNull { it.id == id && it.isActive }
                    ?: return error(422, "Choose a state.", mapOf("state_id" to listOf("Choose a state.")))
                val list = userStates.getOrPut(userId) { mutableListOf() }
                if (state.id !in list) list.add(state.id)
                // A state brings its licence to fill in (number and birth date), as the licence list then shows it.
                if (licences[userId].orEmpty().none { it.jurisdiction == state.code }) addLicence(userId, Licence("L${state.id}",
                    "${state.name} license", "license", state.code, java.time.LocalDate.now().plusYears(2).toString(), listOf("license_number", "dob")))
                statesResponse(userId)
            }
            path.startsWith("$USER_STATES/") && method == "DELETE" -> {
                val id = path.substringAfterLast('/').toLongOrNull() ?: return error(404, "Unknown state.")
                val list = userStates.getOrPut(userId) { mutableListOf() }
                if (id !in list) return error(404, "Unknown state.")
                if (id in statesWithBookedShifts[userId].orEmpty()) return error(409, "Cancel your shifts in this state first.")
                if (id == homeStateId(userId)) return error(409, "The home base's state cannot be removed.")
                list.remove(id)
                statesResponse(userId)
            }
            else -> error(405, "Method not allowed")
        }
    }

    private fun updateValidationData(userId: Long, body: JsonObject): MockResponse {
        val ids = body.getAsJsonArray("user_license_ids")?.map { it.asString }.orEmpty()
        val data = body.getAsJsonObject("validation_data") ?: JsonObject()
        fun field(name: String) = data.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim()?.takeIf { it.isNotEmpty() }
        val targets = licences[userId].orEmpty().filter { it.userLicenseId in ids }
        if (targets.isEmpty()) return error(404, "Licence not found.")
        val errors = linkedMapOf<String, List<String>>()
        targets.flatMap { it.required }.distinct().forEach { input ->
            val key = if (input == "state") "state_id" else input
            if (field(key) == null) errors[key] = listOf("This field is required.")
        }
        field("zip")?.let { if (!Regex("^\\d{5}(-\\d{4})?$").matches(it)) errors["zip"] = listOf("Enter a valid zip code.") }
        field("state_id")?.let { id -> if (address.states.none { it.id.toString() == id }) errors["state_id"] = listOf("Choose a state.") }
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", errors)
        val ssn = field("ssn")?.filter(Char::isDigit)
        if (ssn != null) {
            val owner = ssnOwners[ssn]
            if (owner != null && owner != userId) {
                return error(422, "This SSN is already registered to another account.", exceptionType = "App\\Exceptions\\SSNExistsException")
            }
            ssnOwners[ssn] = userId
        }
        targets.forEach { licence ->
            listOf("dob", "street", "city", "zip", "license_number", "jurisdiction").forEach { name ->
                field(name)?.let { licence.validationData[name] = it }
            }
            field("state_id")?.let { id -> address.states.firstOrNull { it.id.toString() == id } }?.let {
                licence.validationData["state_abbreviation"] = it.code
                licence.validationData["state_full"] = it.name
            }
            licence.statusLabel = "In review"
            licence.statusType = "warning"
        }
        return MockResponse().setResponseCode(204)
    }

    private fun submitW9(userId: Long, body: JsonObject): MockResponse {
        fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val errors = linkedMapOf<String, List<String>>()
        listOf("full_name", "street", "city").filter { field(it).isEmpty() }.forEach { errors[it] = listOf("This field is required.") }
        if (address.state(field("state")) == null) errors["state"] = listOf("Choose a state.")
        if (!Regex("^\\d{5}(-\\d{4})?$").matches(field("zip"))) errors["zip"] = listOf("Enter a valid zip code.")
        val signature = body.getAsJsonObject("signature")?.get("signature_text")?.takeUnless { it.isJsonNull }?.asString?.trim()
        if (signature.isNullOrEmpty()) errors["signature"] = listOf("Sign the form.")
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", errors)
        w9[userId] = body
        onW9Submitted(userId)
        return MockResponse().setResponseCode(204)
    }

    private fun statesResponse(userId: Long) = json(200, mapOf("states" to userStates[userId].orEmpty()
        .mapNotNull { id -> address.states.firstOrNull { it.id == id } }.map(address::stateJson)))

    private fun licenceJson(l: Licence) = mapOf(
        "name" to l.name, "licensure_type" to l.type, "expires_on" to l.expiresOn,
        "status" to mapOf("label" to l.statusLabel, "type" to l.statusType, "description" to null, "action" to null, "notes" to null),
        "license_validation_data" to (mapOf("id" to l.userLicenseId, "jurisdiction" to l.jurisdiction) + l.validationData),
        "lookup_definition" to l.lookupUrl?.let { mapOf("name" to "License lookup", "url" to it) },
        "atp_definition" to if (l.type == "atp") mapOf("known_status" to l.statusLabel,
            "multi_state" to l.multiState.map { mapOf("jurisdiction" to it.first, "license_number" to it.second) }) else null,
        "required_validation_data" to l.required,
        "user_license_id" to l.userLicenseId, "license_definition_id" to null,
        "jurisdiction" to l.jurisdiction, "description" to null,
    )

    private fun parse(body: String): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    private fun json(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, errors: Map<String, List<String>> = emptyMap(), exceptionType: String? = null) =
        json(code, mapOf("message" to message, "validation_errors" to errors, "errors" to errors, "exception_type" to exceptionType))

    companion object {
        const val LICENSURE = "/credentialing/api/v2/account/credentials/licensure"
        const val USER_STATES = "/credentialing/api/v2/user/states"
        const val W9 = "/credentialing/api/v3/account/w9"
    }
}
