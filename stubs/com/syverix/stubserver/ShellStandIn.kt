/*
 * STAND-IN (not part of the app): the backend's identity-check and alerts endpoints, served by
 * BackendStandIn. In-memory state; the codes it "e-mails" are kept in an outbox the caller reads.
 *   POST /api/v1/identity/verification_code          issues a 6-digit code to the user's e-mail (valid 10 min)
 *   POST /api/v1/identity/verification_code/verify   {code} -> 204, or 422 InvalidUserValidationCodeException
 *   GET  /api/v1/notifications?limit=&offset=        {notifications: [...], meta: {has_next_page, offset}}
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.security.SecureRandom
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ShellStandIn(private val gson: Gson, private val now: () -> Long = System::currentTimeMillis) {

    data class Alert(val id: String, val type: String, val title: String, val body: String, val action: String?, val createdAt: String)

    private class IssuedCode(val code: String, val expiresAt: Long)

    private val random = SecureRandom()
    private val codes = HashMap<Long, IssuedCode>()
    private val outbox = ArrayList<Pair<String, String>>()
    private val alerts = HashMap<Long, MutableList<Alert>>()

    /** While true the notifications endpoint answers 503, as during an outage. */
    @Volatile var notificationsUnavailable = false

    /** The codes sent so far to [email], oldest first. */
    fun codesSentTo(email: String): List<String> = synchronized(this) { outbox.filter { it.first == email }.map { it.second } }

    /** Adds an alert at the top of the user's list (newest first). */
    fun addAlert(userId: Long, alert: Alert) = synchronized(this) { alerts.getOrPut(userId) { mutableListOf() }.add(0, alert) }

    fun handles(path: String) = path.startsWith("/api/v1/identity/") || path == "/api/v1/notifications"

    fun route(request: RecordedRequest, method: String, path: String, userId: Long?, email: String?): MockResponse = synchronized(this) {
        if (userId == null || email == null) return error(401, "Unauthenticated.")
        when {
            path == "/api/v1/identity/verification_code" && method == "POST" -> {
                val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
                codes[userId] = IssuedCode(code, now() + CODE_LIFETIME_MILLIS)
                outbox.add(email to code)
                MockResponse().setResponseCode(204)
            }
            path == "/api/v1/identity/verification_code/verify" && method == "POST" -> {
                val text = request.body.readUtf8()
                val code = if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject.get("code")?.takeUnless { it.isJsonNull }?.asString
                val issued = codes[userId]
                if (issued == null || issued.expiresAt < now() || issued.code != code?.trim()) {
                    error(422, "The verification code is invalid or has expired.", "App\\Exceptions\\InvalidUserValidationCodeException")
                } else {
                    codes.remove(userId)
                    MockResponse().setResponseCode(204)
                }
            }
            path == "/api/v1/notifications" && method == "GET" -> {
                if (notificationsUnavailable) return error(503, "Service unavailable.")
                val limit = request.requestUrl?.queryParameter("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
                val offset = request.requestUrl?.queryParameter("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val all = alerts[userId].orEmpty()
                val page = all.drop(offset).take(limit)
                val next = offset + page.size
                json(200, mapOf(
                    "notifications" to page.map {
                        mapOf("type" to it.type, "created_at" to it.createdAt,
                            "data" to mapOf("id" to it.id, "title" to it.title, "body" to it.body, "action" to it.action))
                    },
                    "meta" to mapOf("has_next_page" to (next < all.size), "offset" to next)
                ))
            }
            else -> error(404, "No route for $method $path")
        }
    }

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, exceptionType: String? = null): MockResponse =
        json(code, mapOf("message" to message, "code" to code.toString(), "exception_type" to exceptionType))

    private companion object {
        const val CODE_LIFETIME_MILLIS = 10 * 60 * 1000L
    }
}
