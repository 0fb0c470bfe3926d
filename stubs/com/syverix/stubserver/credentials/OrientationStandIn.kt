/*
 * STAND-IN (not part of the app): the facilities' orientation packets of the backend stand-in
 * (BackendStandIn routes to it), per user.
 *   PUT /credentialing/api/v2/account/orientation_packet/{uuid}/accept   accepts a packet of the user
 *       (204; accepting again changes nothing; 404 for a packet the user wasn't given)
 */
package com.syverix.stubserver.credentials

import okhttp3.mockwebserver.MockResponse
import java.time.Instant

class OrientationStandIn {

    class Packet(val id: String, val title: String, var acceptedAt: String? = null)

    private val packets = HashMap<Long, MutableMap<String, Packet>>()

    /** Gives the user a packet to review (as booking a shift at its facility would). */
    fun give(userId: Long, id: String, title: String): Packet =
        Packet(id, title).also { packets.getOrPut(userId) { LinkedHashMap() }[id] = it }

    fun packet(userId: Long, id: String): Packet? = packets[userId]?.get(id)

    fun handles(path: String): Boolean = path.startsWith(PREFIX)

    fun route(userId: Long, method: String, path: String): MockResponse? {
        val parts = path.removePrefix(PREFIX).split('/')
        if (parts.size != 2 || parts[1] != "accept" || method != "PUT") return null
        val packet = packet(userId, parts[0])
            ?: return MockResponse().setResponseCode(404).setHeader("Content-Type", "application/json")
                .setBody("{\"message\":\"Orientation packet not found.\",\"code\":\"404\"}")
        if (packet.acceptedAt == null) packet.acceptedAt = Instant.now().toString()
        return MockResponse().setResponseCode(204)
    }

    companion object {
        const val PREFIX = "/credentialing/api/v2/account/orientation_packet/"
    }
}
