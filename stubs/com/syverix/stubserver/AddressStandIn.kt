/*
 * STAND-IN (not part of the app): the backend's reference states, jurisdictions, address look-ups
 * and users' mailing addresses, in memory, for BackendStandIn.
 *   GET /credentialing/api/v2/states, /credentialing/api/v2/jurisdictions   {states: [{id, code, name, is_active}]}
 *   GET /onboarding/api/v1/address_suggestions/street?query=               {suggestions: [{street, city, state, zip}]}
 *   GET /onboarding/api/v1/address_suggestions/street/nearby?latitude=&longitude=   (within 50 km, nearest first)
 *   GET /onboarding/api/v1/address_suggestions/zip_code[?query= | /nearby?latitude=&longitude=]
 *   PUT /credentialing/api/v2/users/{user_id}/mailing_address  {street, city, state_id, zip_code}
 * The account JSON carries the stored address as "mailing_address".
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import kotlin.math.cos
import kotlin.math.sqrt

class AddressStandIn(private val gson: Gson) {

    data class State(val id: Long, val code: String, val name: String, val isActive: Boolean = true)
    data class Place(val street: String, val city: String, val stateCode: String, val zip: String, val lat: Double, val lng: Double)
    data class MailingAddress(val street: String, val city: String, val stateId: Long, val zipCode: String)

    val states = mutableListOf(
        State(1, "AZ", "Arizona"), State(2, "CA", "California"), State(3, "FL", "Florida"),
        State(4, "NY", "New York"), State(5, "TX", "Texas"), State(6, "WA", "Washington", isActive = false)
    )

    /** Jurisdiction codes that issue licences (a subset of the states). */
    val jurisdictionCodes = mutableListOf("AZ", "CA", "FL", "NY", "TX")

    val places = mutableListOf(
        Place("100 Congress Ave", "Austin", "TX", "78701", 30.2650, -97.7445),
        Place("1100 Congress Ave", "Austin", "TX", "78701", 30.2747, -97.7404),
        Place("500 Main St", "Houston", "TX", "77002", 29.7589, -95.3643),
        Place("200 Main St", "Dallas", "TX", "75202", 32.7807, -96.8036),
        Place("1 Market St", "San Francisco", "CA", "94105", 37.7940, -122.3950),
        Place("350 5th Ave", "New York", "NY", "10118", 40.7484, -73.9857),
        Place("400 W Washington St", "Phoenix", "AZ", "85003", 33.4486, -112.0773),
    )

    private val mailing = HashMap<Long, MailingAddress>()

    fun setMailingAddress(userId: Long, address: MailingAddress?) = synchronized(this) {
        if (address == null) mailing.remove(userId) else mailing[userId] = address
    }

    fun mailingAddress(userId: Long): MailingAddress? = synchronized(this) { mailing[userId] }

    fun state(code: String): State? = states.firstOrNull { it.code == code }

    fun stateJson(s: State) = mapOf("id" to s.id, "code" to s.code, "name" to s.name, "is_active" to s.isActive)

    fun mailingAddressJson(userId: Long): Map<String, Any?>? = mailingAddress(userId)?.let { a ->
        mapOf("street" to a.street, "city" to a.city, "zip_code" to a.zipCode, "state" to states.firstOrNull { it.id == a.stateId }?.let(::stateJson))
    }

    fun handles(path: String): Boolean = path == STATES || path == JURISDICTIONS || path.startsWith(SUGGESTIONS) ||
        (path.startsWith("/credentialing/api/v2/users/") && path.endsWith("/mailing_address"))

    fun route(request: RecordedRequest, method: String, path: String, userId: Long, error: (Int, String, Map<String, List<String>>) -> MockResponse): MockResponse {
        val query = { name: String -> request.requestUrl?.queryParameter(name) }
        return when {
            path == STATES && method == "GET" -> json(mapOf("states" to states.filter { it.isActive }.map(::stateJson)))
            path == JURISDICTIONS && method == "GET" ->
                json(mapOf("states" to jurisdictionCodes.mapNotNull(::state).map(::stateJson)))
            path == "$SUGGESTIONS/street" && method == "GET" -> {
                val q = query("query").orEmpty().trim()
                suggestions(if (q.isEmpty()) emptyList() else places.filter { "${it.street} ${it.city} ${it.zip}".contains(q, ignoreCase = true) })
            }
            path == "$SUGGESTIONS/zip_code" && method == "GET" -> {
                val q = query("query").orEmpty().trim()
                suggestions(if (q.isEmpty()) emptyList() else places.filter { it.zip.startsWith(q) }.distinctBy { it.zip })
            }
            (path == "$SUGGESTIONS/street/nearby" || path == "$SUGGESTIONS/zip_code/nearby") && method == "GET" -> {
                val lat = query("latitude")?.toDoubleOrNull()
                val lng = query("longitude")?.toDoubleOrNull()
                if (lat == null || lng == null) return error(422, "Latitude and longitude are required.", emptyMap())
                val near = places.map { it to distanceKm(lat, lng, it.lat, it.lng) }.filter { it.second <= NEARBY_KM }.sortedBy { it.second }.map { it.first }
                suggestions(if (path.contains("zip_code")) near.distinctBy { it.zip } else near)
            }
            path.endsWith("/mailing_address") && method == "PUT" -> {
                if (path.split('/')[5].toLongOrNull() != userId) return error(403, "You may only change your own address.", emptyMap())
                val body = JsonParser.parseString(request.body.readUtf8().ifBlank { "{}" }).asJsonObject
                fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
                val errors = linkedMapOf<String, List<String>>()
                if (field("street").isEmpty()) errors["street"] = listOf("Enter a street address.")
                if (field("city").isEmpty()) errors["city"] = listOf("Enter a city.")
                val state = states.firstOrNull { it.id.toString() == field("state_id") && it.isActive }
                if (state == null) errors["state_id"] = listOf("Choose a state.")
                if (!ZIP.matches(field("zip_code"))) errors["zip_code"] = listOf("Enter a valid zip code.")
                if (errors.isNotEmpty()) return error(422, "The given data was invalid.", errors)
                setMailingAddress(userId, MailingAddress(field("street"), field("city"), state!!.id, field("zip_code")))
                MockResponse().setResponseCode(204)
            }
            else -> error(405, "Method not allowed", emptyMap())
        }
    }

    private fun suggestions(found: List<Place>) = json(mapOf("suggestions" to found.map { p ->
        mapOf("street" to p.street, "city" to p.city, "zip" to p.zip, "state" to state(p.stateCode)?.let(::stateJson))
    }))

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = (lat2 - lat1) * KM_PER_DEGREE
        val dLng = (lng2 - lng1) * KM_PER_DEGREE * cos(Math.toRadians((lat1 + lat2) / 2))
        return sqrt(dLat * dLat + dLng * dLng)
    }

    private fun json(body: Any) = MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    companion object {
        const val STATES = "/credentialing/api/v2/states"
        const val JURISDICTIONS = "/credentialing/api/v2/jurisdictions"
        const val SUGGESTIONS = "/onboarding/api/v1/address_suggestions"
        private const val NEARBY_KM = 50.0
        private const val KM_PER_DEGREE = 111.32
        private val ZIP = Regex("^\\d{5}(-\\d{4})?$")
    }
}
