/*
 * STAND-IN (not part of the app): a small working replacement for the app's backend, which
 * cannot be had. An HTTP server on 127.0.0.1 (okhttp3 mockwebserver's Dispatcher does the HTTP
 * part) with in-memory state, doing the real work of each endpoint: store, update, delete,
 * validate, page. Point the app at it with the system property `syverix.server.baseUrl`
 * (ServerEnvironment.BASE_URL_PROPERTY) set to [BackendStandIn.baseUrl].
 *
 * Endpoints (paths as the app's Retrofit interfaces declare them):
 *   POST   /auth/api/v2/oauth/token                     sign in {email, password} -> tokens (sign-in stand-in)
 *   POST   /auth/api/v2/oauth/token/refresh             {refresh_token} -> new tokens (AuthenticationApi)
 *   POST   /api/v2/account                              create account -> {account, auth: tokens}
 *   GET    /api/v2/account                              the signed-in account {account: {user, role, is_provider, ...}}
 *   DELETE /api/v2/account                              delete it (and its tokens)
 *   PUT    /api/v2/account/push_id                      {push_id}
 *   GET    /api/v1/platform_versions?app=&platform=     {platform_versions: [{name, platform, version, minimum_version, recommended_version, message}]}
 *   /api/v1/identity/..., /api/v1/notifications      identity check and alerts (ShellStandIn)
 *   GET/POST        /credentialing/api/v2/users/{user_id}/emergency_contacts
 *   GET/PUT/DELETE  /credentialing/api/v2/users/{user_id}/emergency_contacts/{contact_id}
 *   GET             /credentialing/api/v2/users/{user_id}/emergency_contacts_config
 *   shifts and earnings: see ShiftsStandIn (/payments/api/v1/..., /api/v2/shifts/dated)
 *   /api/v2/shift_assignments/{id}/check_in, .../digital_invoice[/preview|/signature]: see InvoicingStandIn
 *   PUT             /credentialing/api/v2/users/{user_id}/email     {email}
 *   PUT             /credentialing/api/v2/users/{user_id}/mobile_number {mobile_number}; .../licensure_data {date_of_birth, ssn}
 *   PUT             /credentialing/api/v2/users/{user_id}/payment_method/pay_card | direct_deposit {account_number,
 *                   routing_number, password, ssn_suffix} | active {type: direct_deposit|card|wallet}; the account's
 *                   payment_method is the bank on file (is_active while it is the method paid to), else the active method
 *   text messages (confirmation code, verify, on/off), change-password request: see ProfileOptionsStandIn
 *   GET/POST        /credentialing/api/v2/users/{user_id}/payment_method/debit_cards[/{card_id}]: see PaymentsStandIn
 *   onboarding/api/v1/...: see OnboardingStandIn
 *   /credentialing/api/v2/localized_specialties, account/specialty: see RegistrationStandIn
 *   /credentialing/api/v2/account/credentials[/...], /oai_*        credentials/CredentialsStandIn.kt
 *   states, jurisdictions, address suggestions, mailing address: see AddressStandIn
 *   licences (.../account/credentials/licensure...), user states: see credentials/LicensureStandIn
 *   /credentialing/api/v2/skills, /emrs, /user/skills[/...], /user/emrs[/...]   credentials/SkillsStandIn.kt
 *   /credentialing/api/v2/account/orientation_packet/{uuid}/accept        credentials/OrientationStandIn.kt
 * Errors use the app's ApiErrorData shape: {"message", "code", "validation_errors" (also as "errors"): {field: [messages]}}.
 * Every authenticated call needs "Authorization: Bearer <access token>"; an unknown or expired
 * token gets 401 {"message": "Unauthenticated."}.
 */
package com.syverix.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn : AutoCloseable {

    data class Account(
        val id: Long,
        var email: String,
        val password: String,
        var firstName: String,
        var lastName: String,
        var phone: String?,
        var discipline: String?,
        var pushId: String? = null,
        /** "provider" once the user can work shifts; "applicant" while signing up; other roles (facility staff) use another app. */
        var role: String = "applicant",
        var isProfileSetUpComplete: Boolean = false,
        var dateOfBirth: String? = null,
        var ssn: String? = null,
        /** "direct_deposit", "pay_card" or "wallet"; the bank fields once direct-deposit details are saved. */
        var paymentMethod: String? = null,
        var bankAccountNumber: String? = null,
        var routingNumber: String? = null
    )

    data class EmergencyContact(val id: String, var name: String, var phone: String, var relationship: String)

    data class PlatformVersions(
        val minimumVersion: String,
        val recommendedVersion: String,
        val message: String?,
        val version: String = recommendedVersion,
        val app: String = "provider",
        val platform: String = "android"
    )

    private val gson = Gson()
    private val lock = Any()
    private val nextUserId = AtomicLong(1000)
    private val accounts = LinkedHashMap<Long, Account>()
    private val accessTokens = HashMap<String, Long>()
    private val refreshTokens = HashMap<String, Long>()
    private val contacts = HashMap<Long, MutableList<EmergencyContact>>()
    private val platformVersions = ArrayList<PlatformVersions>()

    /** Relationship keys and labels the emergency-contact endpoints accept. */
    val relationships: Map<String, String> = linkedMapOf(
        "spouse" to "Spouse", "partner" to "Partner", "parent" to "Parent", "sibling" to "Sibling",
        "child" to "Child", "friend" to "Friend", "other" to "Other"
    )
    val maxEmergencyContacts = 3

    /** Shifts and earnings (see its header). */
    val shifts = ShiftsStandIn(::json) { code, message -> error(code, message) }

    /** Registration before an account exists: disciplines, regions, leads. */
    val onboarding = OnboardingStandIn(gson)
    /** The signed-in users' credentials (credentialing area). */
    val credentials = com.syverix.stubserver.credentials.CredentialsStandIn()
    /** The signed-in users' skills, their experience and EMRs (credentialing area). */
    val skills = com.syverix.stubserver.credentials.SkillsStandIn()
    /** The orientation packets the users were given (shift details). */
    val orientation = com.syverix.stubserver.credentials.OrientationStandIn()
    /** The users' Branch debit cards and their review (PaymentsStandIn's header lists the endpoints). */
    val payments = PaymentsStandIn(::json) { code, message, errors -> error(code, message, null, errors) }
    /** The digital invoices of the users' shift assignments (InvoicingStandIn's header lists the endpoints). */
    val invoicing = InvoicingStandIn(shifts, { baseUrl }, ::json)
    private val server = MockWebServer().apply { dispatcher = Routes() }

    /** States, jurisdictions, address suggestions and mailing addresses (AddressStandIn's header lists them). */
    val address = AddressStandIn(gson)

    /** Licences and state memberships (LicensureStandIn's header lists them). */
    val licensure = com.syverix.stubserver.credentials.LicensureStandIn(gson, address).apply {
        onW9Submitted = { userId -> credentials.group(userId, "w9")?.apply { statusLabel = "In review"; statusType = "warning" } }
    }

    /** A signed-up user's home base and specialty (RegistrationStandIn's header lists them). */
    val registration = RegistrationStandIn(gson, address, licensure).also { r -> licensure.homeStateId = r::homeStateId }

    /** Identity-check and alerts endpoints (ShellStandIn's header lists them). */
    val shell = ShellStandIn(gson)

    /** Text messages and the change-password request (ProfileOptionsStandIn's header lists them). */
    val profileOptions = ProfileOptionsStandIn(gson, { id, number -> accounts[id]?.phone = number }, registration::setTextMessagesEnabled)

    /** Starts on 127.0.0.1 (a free port) and returns the base URL, with a trailing slash. */
    fun start(): String {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return baseUrl
    }

    val baseUrl: String get() = server.url("/").toString()

    override fun close() = server.shutdown()

    // ---- State the test (or an admin tool) sets, and reads back ----

    /** Publishes the version policy of one app on one platform (null: withdraws all policies). */
    fun setPlatformVersions(versions: PlatformVersions?) = synchronized(lock) {
        if (versions == null) platformVersions.clear()
        else {
            platformVersions.removeAll { it.app == versions.app && it.platform == versions.platform }
            platformVersions.add(versions)
        }
    }

    /** Registers a user directly (as an admin tool would); returns the new user's id. */
    fun registerUser(email: String, password: String, firstName: String, lastName: String, role: String = "provider"): Long =
        synchronized(lock) {
            val account = Account(nextUserId.incrementAndGet(), email.trim().lowercase(), password, firstName, lastName, null, null, role = role)
            accounts[account.id] = account
            account.id
        }

    /** Changes a user's role, as the backend does when an applicant finishes onboarding. */
    fun setRole(userId: Long, role: String) = synchronized(lock) { accounts[userId]?.role = role }

    /** Marks a user's profile as set up (as the onboarding back office would). */
    fun completeProfileSetUp(userId: Long) = synchronized(lock) { accounts[userId]?.isProfileSetUpComplete = true }
    /** The refresh tokens the server still accepts for a user (a sign-out or refresh revokes them). */
    fun refreshTokenCount(userId: Long): Int = synchronized(lock) { refreshTokens.values.count { it == userId } }

    /** Revokes a user's refresh tokens, as a server-side sign-out would. */
    fun revokeRefreshTokens(userId: Long) = synchronized(lock) { refreshTokens.entries.removeIf { it.value == userId } }

    /** How many requests of [method] [path] the server has answered, with their status codes, in order. */
    fun responseCodes(method: String, path: String): List<Int> = synchronized(lock) {
        answered.filter { it.first == "$method $path" }.map { it.second }
    }

    private val answered = ArrayList<Pair<String, Int>>()

    fun account(id: Long): Account? = synchronized(lock) { accounts[id]?.copy() }

    fun emergencyContacts(userId: Long): List<EmergencyContact> = synchronized(lock) { contacts[userId].orEmpty().map { it.copy() } }

    /** Stores an emergency contact for a user (as an earlier session would have); [relationship] is a key of [relationships]. */
    fun addEmergencyContact(userId: Long, name: String, phone: String, relationship: String): String = synchronized(lock) {
        EmergencyContact(UUID.randomUUID().toString(), name, phone, relationship).also { contacts.getOrPut(userId) { mutableListOf() }.add(it) }.id
    }

    // ---- Routing ----

    private inner class Routes : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) {
            val path = request.requestUrl?.encodedPath ?: return error(400, "Bad request")
            val method = request.method ?: "GET"
            val segments = path.trim('/').split('/')
            try {
                route(request, path, method, segments).also { answered.add("$method $path" to it.status.substringAfter(' ').substringBefore(' ').toInt()) }
            } catch (e: JsonSyntaxException) {
                error(400, "Malformed JSON body")
            } catch (e: IllegalStateException) {
                error(400, "Malformed JSON body")
            }
        }

        private fun route(request: RecordedRequest, path: String, method: String, segments: List<String>): MockResponse =
                when {
                    path == "/auth/api/v2/oauth/token" && method == "POST" -> signIn(request)
                    path == "/auth/api/v2/oauth/token/refresh" && method == "POST" -> refresh(request)
                    path == "/api/v2/account" && method == "POST" -> createAccount(request)
                    path == "/api/v2/account" && method == "GET" -> withUser(request) { json(200, mapOf("account" to accountJson(it))) }
                    path == "/api/v2/account" && method == "DELETE" -> withUser(request) { deleteAccount(it) }
                    path == "/api/v2/account/push_id" && method == "PUT" -> withUser(request) { setPushId(it, request) }
                    path == "/api/v1/platform_versions" && method == "GET" -> platformVersionsResponse(request)
                    shifts.handles(path) -> withUser(request) { shifts.route(request, path, method, it.id) }
                    invoicing.handles(path) -> userOf(request).let { invoicing.route(it?.id, it?.paymentMethod, method, path) { body(request) } }
                    shell.handles(path) -> userOf(request).let { shell.route(request, method, path, it?.id, it?.email) }
                    licensure.handles(path) -> withUser(request) { licensure.route(it.id, method, path, request.body.readUtf8()) }
                    address.handles(path) -> withUser(request) { address.route(request, method, path, it.id) { code, message, errors -> error(code, message, null, errors) } }
                    path.startsWith("/onboarding/api/v1/") ->
                        onboarding.route(method, path, { request.requestUrl?.queryParameter(it) }, { body(request) })
                            ?: error(404, "No route for $method $path")
                    registration.handles(path) -> withUser(request) {
                        registration.route(it.id, method, path, { n -> request.requestUrl?.queryParameterValues(n).orEmpty() }, { body(request) })
                    }
                    segments.size == 6 && path.startsWith("/credentialing/api/v2/users/") && segments[5] == "email" && method == "PUT" ->
                        withUser(request) { updateEmail(it, segments[4], request) }
                    payments.handles(path) -> withUser(request) { payments.route(it.id, method, path) { body(request) } }
                    profileOptions.handles(path) -> withUser(request) { profileOptions.route(it.id, it.email, method, path) { body(request) } }
                    segments.size == 7 && path.startsWith("/credentialing/api/v2/users/") && segments[5] == "payment_method" && method == "PUT" ->
                        withUser(request) { paymentMethodRoute(it, segments[4], segments[6], request) }
                    segments.size == 6 && path.startsWith("/credentialing/api/v2/users/") && segments[5] == "licensure_data" && method == "PUT" ->
                        withUser(request) { updateLicensureData(it, segments[4], request) }
                    segments.size == 6 && path.startsWith("/credentialing/api/v2/users/") && segments[5] == "mobile_number" && method == "PUT" ->
                        withUser(request) { updateMobileNumber(it, segments[4], request) }
                    segments.size == 6 && path.startsWith("/credentialing/api/v2/users/") && segments[5] in USER_SETTINGS -> withUser(request) {
                        if (segments[4].toLongOrNull() != it.id) error(403, "You may only change your own settings.", "forbidden")
                        else registration.routeUser(it.id, method, segments[5]) { body(request) } ?: error(404, "No route for $method $path")
                    }
                    path.startsWith(com.syverix.stubserver.credentials.CredentialsStandIn.BASE) -> withUser(request) {
                        val raw = request.body.readByteArray()
                        credentials.route(
                            it.id, method, path, String(raw, Charsets.UTF_8), request.getHeader("Content-Type"),
                            request.requestUrl?.queryParameter("download") != null, raw
                        ) ?: error(404, "No route for $method $path")
                    }
                    method == "PUT" && path.startsWith(com.syverix.stubserver.credentials.CredentialsStandIn.ACCOUNT + "/oai_") -> withUser(request) {
                        credentials.putOai(it.id, path, request.body.readUtf8())?.let { message -> credentials.error(422, message) }
                            ?: json(200, mapOf("account" to accountJson(it)))
                    }
                    path.startsWith(com.syverix.stubserver.credentials.CredentialsStandIn.ACCOUNT + "/oai_") -> withUser(request) {
                        credentials.routeOai(it.id, method, path, request.getHeader("Content-Type"), request.body.readUtf8())
                            ?: error(404, "No route for $method $path")
                    }
                    orientation.handles(path) -> withUser(request) {
                        orientation.route(it.id, method, path) ?: error(404, "No route for $method $path")
                    }
                    skills.handles(path) -> withUser(request) {
                        skills.route(it.id, method, path, { name -> request.requestUrl?.queryParameter(name) }, request.body.readUtf8())
                    }
                    segments.size >= 5 && path.startsWith("/credentialing/api/v2/users/") ->
                        emergencyContactsRoute(request, method, segments)
                    else -> error(404, "No route for $method $path")
                }
    }

    // ---- Auth ----

    private fun issueTokens(userId: Long): Map<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        return mapOf("access_token" to access, "refresh_token" to refresh)
    }

    private fun signIn(request: RecordedRequest): MockResponse {
        val body = body(request)
        val email = body.string("email")?.trim()?.lowercase()
        val password = body.string("password")
        val account = accounts.values.firstOrNull { it.email == email }
        if (account == null || account.password != password) return error(401, "Invalid email or password.", "invalid_credentials")
        return json(200, issueTokens(account.id))
    }

    private fun refresh(request: RecordedRequest): MockResponse {
        val token = body(request).string("refresh_token")
        val userId = refreshTokens.remove(token) ?: return error(401, "Unauthenticated.")
        // The old access tokens of this user stop working: only the new pair is valid.
        accessTokens.entries.removeIf { it.value == userId }
        return json(200, issueTokens(userId))
    }

    /** Drops a user's access tokens, as an expiry would (the refresh token stays valid). */
    fun expireAccessTokens(userId: Long) = synchronized(lock) { accessTokens.entries.removeIf { it.value == userId } }

    private fun userOf(request: RecordedRequest): Account? {
        val header = request.getHeader("Authorization") ?: return null
        if (!header.startsWith("Bearer ")) return null
        return accessTokens[header.removePrefix("Bearer ")]?.let { accounts[it] }
    }

    private inline fun withUser(request: RecordedRequest, block: (Account) -> MockResponse): MockResponse =
        userOf(request)?.let(block) ?: error(401, "Unauthenticated.")

    // ---- Account ----

    private fun createAccount(request: RecordedRequest): MockResponse {
        val body = body(request)
        val email = body.string("email")?.trim()?.lowercase().orEmpty()
        val password = body.string("password").orEmpty()
        val firstName = body.string("first_name")?.trim().orEmpty()
        val lastName = body.string("last_name")?.trim().orEmpty()
        val phone = body.string("phone")?.filter(Char::isDigit)
        val errors = linkedMapOf<String, List<String>>()
        if (!EMAIL.matches(email)) errors["email"] = listOf("Enter a valid email address.")
        else if (accounts.values.any { it.email == email }) errors["email"] = listOf("This email is already registered.")
        if (password.length < 8) errors["password"] = listOf("Use at least 8 characters.")
        if (firstName.isEmpty()) errors["first_name"] = listOf("Enter your first name.")
        if (lastName.isEmpty()) errors["last_name"] = listOf("Enter your last name.")
        if (phone != null && phone.isNotEmpty() && phone.length != 10) errors["phone"] = listOf("Enter a 10-digit phone number.")
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", "validation_error", errors)
        val account = Account(nextUserId.incrementAndGet(), email, password, firstName, lastName, phone?.ifEmpty { null }, body.string("discipline") ?: body.string("discipline_id"))
        accounts[account.id] = account
        registration.onAccountCreated(account.id, body.string("zip_code"))
        skills.user(account.id).specialtyId = null
        return json(201, mapOf("account" to accountJson(account), "auth" to issueTokens(account.id)))
    }

    private fun deleteAccount(account: Account): MockResponse {
        accounts.remove(account.id)
        contacts.remove(account.id)
        accessTokens.entries.removeIf { it.value == account.id }
        refreshTokens.entries.removeIf { it.value == account.id }
        return MockResponse().setResponseCode(204)
    }

    private fun setPushId(account: Account, request: RecordedRequest): MockResponse {
        val pushId = body(request).string("push_id")?.trim()
        if (pushId.isNullOrEmpty()) return error(422, "The given data was invalid.", "validation_error", mapOf("push_id" to listOf("Required.")))
        account.pushId = pushId
        return MockResponse().setResponseCode(204)
    }

    private fun accountJson(a: Account) = mapOf(
        "user" to mapOf(
            "id" to a.id, "email" to a.email, "first_name" to a.firstName, "last_name" to a.lastName,
            "mobile_number" to a.phone, "date_of_birth" to a.dateOfBirth, "last_four_ssn" to a.ssn?.takeLast(4)
        ),
        "role" to mapOf("name" to a.role),
        "is_provider" to (a.role == "provider"),
        "is_profile_setup_complete" to a.isProfileSetUpComplete,
        "discipline" to a.discipline, "push_id" to a.pushId,
        "payment_method" to when {
            a.bankAccountNumber != null -> mapOf(
                "type" to "direct_deposit", "account_number" to a.bankAccountNumber?.takeLast(4), "routing_number" to a.routingNumber,
                "is_active" to (a.paymentMethod == "direct_deposit"), "is_primary" to true
            )
            else -> a.paymentMethod?.let { mapOf("type" to it, "is_active" to true, "is_primary" to true) }
        },
        "oai" to credentials.oaiJson(a.id),
        "specialty" to skills.specialtyJson(a.id),
        "mailing_address" to address.mailingAddressJson(a.id),
        "attendance_record" to shifts.attendanceJson(a.id, java.time.LocalDate.now())
    ) + registration.accountFields(a.id)

    private fun updateEmail(account: Account, userId: String, request: RecordedRequest): MockResponse {
        if (userId.toLongOrNull() != account.id) return error(403, "You may only change your own email.", "forbidden")
        val email = body(request).string("email")?.trim()?.lowercase().orEmpty()
        val errors = when {
            !EMAIL.matches(email) -> listOf("Enter a valid email address.")
            accounts.values.any { it.email == email && it.id != account.id } -> listOf("This email is already registered.")
            else -> emptyList()
        }
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", "validation_error", mapOf("email" to errors))
        account.email = email
        return json(200, mapOf("account" to accountJson(account)))
    }

    private fun updateMobileNumber(account: Account, userId: String, request: RecordedRequest): MockResponse {
        if (userId.toLongOrNull() != account.id) return error(403, "You may only change your own phone number.", "forbidden")
        val number = body(request).string("mobile_number")?.filter(Char::isDigit).orEmpty()
        if (number.length != 10) return error(422, "The given data was invalid.", "validation_error", mapOf("phone" to listOf("Enter a 10-digit phone number.")))
        account.phone = number
        return json(200, mapOf("account" to accountJson(account)))
    }

    fun accountId(email: String): Long? = synchronized(lock) { accounts.values.firstOrNull { it.email == email }?.id }

    private fun updateLicensureData(account: Account, userId: String, request: RecordedRequest): MockResponse {
        if (userId.toLongOrNull() != account.id) return error(403, "You may only change your own data.", "forbidden")
        val body = body(request)
        val dob = body.string("date_of_birth")?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }
        val ssn = body.string("ssn")?.filter(Char::isDigit).orEmpty()
        val errors = linkedMapOf<String, List<String>>()
        if (dob == null || !dob.isBefore(java.time.LocalDate.now().minusYears(18))) errors["date_of_birth"] = listOf("Enter a date of birth at least 18 years ago.")
        if (ssn.length != 9) errors["ssn"] = listOf("Enter the 9 digits of your SSN.")
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", "validation_error", errors)
        if (accounts.values.any { it.id != account.id && it.ssn == ssn }) {
            return json(422, mapOf("message" to "This SSN is linked to another account.", "exception_type" to "App\\Exceptions\\SSNExistsException"))
        }
        account.dateOfBirth = dob.toString()
        account.ssn = ssn
        return json(200, mapOf("account" to accountJson(account)))
    }

    private fun paymentMethodRoute(account: Account, userId: String, action: String, request: RecordedRequest): MockResponse {
        if (userId.toLongOrNull() != account.id) return error(403, "You may only change your own payment method.", "forbidden")
        when (action) {
            "pay_card" -> account.paymentMethod = "pay_card"
            "direct_deposit" -> {
                val body = body(request)
                val number = body.string("account_number")?.filter(Char::isDigit).orEmpty()
                val routing = body.string("routing_number")?.filter(Char::isDigit).orEmpty()
                val errors = linkedMapOf<String, List<String>>()
                if (number.length !in 4..17) errors["account_number"] = listOf("Enter a valid account number.")
                if (routing.length != 9) errors["routing_number"] = listOf("Enter the 9-digit routing number.")
                if (body.string("password") != account.password) errors["password"] = listOf("The password is incorrect.")
                val ssn = body.string("ssn_suffix")?.filter(Char::isDigit).orEmpty()
                if (account.ssn == null || ssn.length < 4 || ssn.takeLast(4) != account.ssn!!.takeLast(4)) errors["ssn_suffix"] = listOf("This does not match your SSN.")
                // The app shows the message, so it names what is wrong (as the fields' messages do).
                if (errors.isNotEmpty()) return error(422, errors.values.flatten().joinToString(" "), "validation_error", errors)
                account.bankAccountNumber = number
                account.routingNumber = routing
                account.paymentMethod = "direct_deposit"
            }
            "active" -> when (body(request).string("type")) {
                "direct_deposit" -> if (account.bankAccountNumber == null) return error(422, "Add your bank details first.", "validation_error", mapOf("type" to listOf("No direct deposit on file.")))
                    else account.paymentMethod = "direct_deposit"
                "card" -> account.paymentMethod = "pay_card"
                "wallet" -> account.paymentMethod = "wallet"
                else -> return error(422, "The given data was invalid.", "validation_error", mapOf("type" to listOf("Unknown payment method.")))
            }
            else -> return error(404, "No route for payment_method/$action")
        }
        return MockResponse().setResponseCode(204)
    }

    /** Sets a user's phone number (as a finished phone verification would). */
    fun setPhone(userId: Long, phone: String) = synchronized(lock) { accounts[userId]?.phone = phone }

    /** Sets a user's payment method type ("pay_card", "wallet"; direct deposit needs bank details). */
    fun setPaymentMethod(userId: Long, type: String) = synchronized(lock) { accounts[userId]?.paymentMethod = type }

    /** Puts a user's bank details on file (as a finished direct-deposit form would) without making them the active method. */
    fun setBankAccount(userId: Long, accountNumber: String, routingNumber: String) = synchronized(lock) {
        accounts[userId]?.apply { bankAccountNumber = accountNumber; this.routingNumber = routingNumber }
    }

    /** Stores a user's SSN (as a finished licensure step would). */
    fun setSsn(userId: Long, ssn: String) = synchronized(lock) { accounts[userId]?.ssn = ssn }

    // ---- Platform versions ----

    private fun platformVersionsResponse(request: RecordedRequest): MockResponse {
        val app = request.requestUrl?.queryParameter("app")
        val platform = request.requestUrl?.queryParameter("platform")
        val matching = platformVersions.filter { (app == null || it.app == app) && (platform == null || it.platform == platform) }
        return json(200, mapOf("platform_versions" to matching.map {
            mapOf(
                "name" to it.app, "platform" to it.platform, "version" to it.version,
                "minimum_version" to it.minimumVersion, "recommended_version" to it.recommendedVersion, "message" to it.message
            )
        }))
    }

    // ---- Emergency contacts ----

    private fun emergencyContactsRoute(request: RecordedRequest, method: String, s: List<String>): MockResponse {
        // s = credentialing, api, v2, users, {user_id}, emergency_contacts[_config], [{contact_id}]
        val user = userOf(request) ?: return error(401, "Unauthenticated.")
        val userId = s[4].toLongOrNull() ?: return error(404, "Unknown user")
        if (userId != user.id) return error(403, "You may only manage your own emergency contacts.", "forbidden")
        val list = contacts.getOrPut(userId) { mutableListOf() }
        return when {
            s.size == 6 && s[5] == "emergency_contacts_config" && method == "GET" -> json(200, mapOf("data" to mapOf(
                "relationships" to relationships.map { (k, v) -> mapOf("key" to k, "value" to v) },
                "max_contacts" to maxEmergencyContacts
            )))
            s.size == 6 && s[5] == "emergency_contacts" && method == "GET" -> json(200, mapOf("data" to list.map(::contactJson)))
            s.size == 6 && s[5] == "emergency_contacts" && method == "POST" -> {
                if (list.size >= maxEmergencyContacts) return error(422, "You can add up to $maxEmergencyContacts emergency contacts.", "limit_reached")
                val (fields, errors) = contactFields(body(request))
                if (errors.isNotEmpty()) return error(422, "The given data was invalid.", "validation_error", errors)
                list.add(EmergencyContact(UUID.randomUUID().toString(), fields[0], fields[1], fields[2]))
                MockResponse().setResponseCode(201).setBody("{}").setHeader("Content-Type", "application/json")
            }
            s.size == 7 && s[5] == "emergency_contacts" -> {
                val contact = list.firstOrNull { it.id == s[6] } ?: return error(404, "Emergency contact not found.", "not_found")
                when (method) {
                    "GET" -> json(200, mapOf("data" to contactJson(contact)))
                    "PUT" -> {
                        val (fields, errors) = contactFields(body(request))
                        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", "validation_error", errors)
                        contact.name = fields[0]; contact.phone = fields[1]; contact.relationship = fields[2]
                        MockResponse().setResponseCode(200).setBody("{}").setHeader("Content-Type", "application/json")
                    }
                    "DELETE" -> {
                        list.remove(contact)
                        MockResponse().setResponseCode(204)
                    }
                    else -> error(405, "Method not allowed")
                }
            }
            else -> error(404, "No route for $method ${request.path}")
        }
    }

    private fun contactFields(body: JsonObject): Pair<List<String>, Map<String, List<String>>> {
        val name = body.string("name")?.trim().orEmpty()
        val phone = body.string("phone")?.filter(Char::isDigit).orEmpty()
        val relationship = body.string("relationship")?.trim().orEmpty()
        val errors = linkedMapOf<String, List<String>>()
        if (name.isEmpty()) errors["name"] = listOf("Enter a name.")
        if (phone.length != 10) errors["phone"] = listOf("Enter a 10-digit phone number.")
        if (relationship !in relationships) errors["relationship"] = listOf("Choose a relationship.")
        return listOf(name, phone, relationship) to errors
    }

    private fun contactJson(c: EmergencyContact) = mapOf(
        "id" to c.id, "name" to c.name, "phone" to c.phone,
        "relationship" to c.relationship, "relationship_readable" to relationships.getValue(c.relationship)
    )

    // ---- Helpers ----

    private fun body(request: RecordedRequest): JsonObject {
        val text = request.body.readUtf8()
        if (text.isBlank()) return JsonObject()
        return JsonParser.parseString(text).asJsonObject
    }

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, errorCode: String? = null, errors: Map<String, List<String>> = emptyMap()): MockResponse =
        json(code, mapOf("message" to message, "code" to (errorCode ?: code.toString()), "errors" to errors, "validation_errors" to errors))

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val USER_SETTINGS = setOf("notification_categories", "push_notifications", "home_base")
    }
}
