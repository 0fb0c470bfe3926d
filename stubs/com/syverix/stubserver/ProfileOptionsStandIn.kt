/*
 * STAND-IN (not part of the app): the backend's text-message and change-password endpoints,
 * served by BackendStandIn for the signed-in user (the path's user id must be theirs). In-memory
 * state; the codes it "texts" and the links it "e-mails" are kept in outboxes the caller reads.
 *   POST /credentialing/api/v2/users/{id}/text_messages/confirmation_code {mobile_number}
 *        issues a 4-digit code to that number (valid 10 min); 422 {validation_errors: {phone}} unless 10 digits
 *   POST .../text_messages/confirmation_code/verify {mobile_number, code} -> {verified}; a verified
 *        code (for the number it went to, not expired) becomes used and the number the account's mobile number
 *   PUT  .../text_messages {enabled} -> 204: the user's texts on or off (RegistrationStandIn's notification categories)
 *   POST .../password_change_request -> 204: a change-password link to the account's e-mail
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.SecureRandom
import okhttp3.mockwebserver.MockResponse

class ProfileOptionsStandIn(
    private val gson: Gson,
    private val setMobileNumber: (userId: Long, number: String) -> Unit,
    private val setTextMessagesEnabled: (userId: Long, enabled: Boolean) -> Unit,
    private val now: () -> Long = System::currentTimeMillis,
) {

    private class IssuedCode(val number: String, val code: String, val expiresAt: Long)

    private val random = SecureRandom()
    private val codes = HashMap<Long, IssuedCode>()
    private val textOutbox = ArrayList<Pair<String, String>>()
    private val emailOutbox = ArrayList<String>()

    /** The confirmation codes texted so far to [number], oldest first. */
    fun codesSentTo(number: String): List<String> = synchronized(this) { textOutbox.filter { it.first == number }.map { it.second } }

    /** The e-mail addresses a change-password link was sent to, in order. */
    fun passwordChangeLinksSent(): List<String> = synchronized(this) { emailOutbox.toList() }

    fun handles(path: String) = PATH.matches(path)

    fun route(userId: Long, email: String, method: String, path: String, body: () -> JsonObject): MockResponse = synchronized(this) {
        val (pathUserId, action) = PATH.matchEntire(path)!!.destructured
        if (pathUserId.toLongOrNull() != userId) return error(403, "You may only change your own settings.")
        when {
            action == "text_messages/confirmation_code" && method == "POST" -> {
                val number = body().string("mobile_number")?.filter(Char::isDigit).orEmpty()
                if (number.length != 10) return error(422, "Enter a 10-digit phone number.", mapOf("phone" to listOf("Enter a 10-digit phone number.")))
                val code = (0 until CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
                codes[userId] = IssuedCode(number, code, now() + CODE_LIFETIME_MILLIS)
                textOutbox.add(number to code)
                MockResponse().setResponseCode(204)
            }
            action == "text_messages/confirmation_code/verify" && method == "POST" -> {
                val request = body()
                val number = request.string("mobile_number")?.filter(Char::isDigit)
                val issued = codes[userId]
                val verified = issued != null && issued.expiresAt >= now() && issued.number == number && issued.code == request.string("code")?.trim()
                if (verified) {
                    codes.remove(userId)
                    setMobileNumber(userId, issued!!.number)
                }
                json(200, mapOf("verified" to verified))
            }
            action == "text_messages" && method == "PUT" -> {
                val enabled = body().get("enabled")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
                    ?: return error(422, "The given data was invalid.", mapOf("enabled" to listOf("Required.")))
                setTextMessagesEnabled(userId, enabled)
                MockResponse().setResponseCode(204)
            }
            action == "password_change_request" && method == "POST" -> {
                emailOutbox.add(email)
                MockResponse().setResponseCode(204)
            }
            else -> error(404, "No route for $method $path")
        }
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, errors: Map<String, List<String>> = emptyMap()): MockResponse =
        json(code, mapOf("message" to message, "validation_errors" to errors))

    private companion object {
        val PATH = Regex("^/credentialing/api/v2/users/([^/]+)/(text_messages(?:/confirmation_code(?:/verify)?)?|password_change_request)$")
        const val CODE_LENGTH = 4
        const val CODE_LIFETIME_MILLIS = 10 * 60 * 1000L
    }
}
