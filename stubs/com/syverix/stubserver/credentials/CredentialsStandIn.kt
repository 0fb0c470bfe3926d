/*
 * STAND-IN (not part of the app): the credentialing part of the backend stand-in
 * (BackendStandIn routes to it), with in-memory state per user.
 *   GET  /credentialing/api/v2/account/credentials                  sections -> credential groups -> credentials
 *   POST /credentialing/api/v2/account/credentials/{slug}/request   a requirement check's "request" action (drug screen, background check)
 *   POST /credentialing/api/v2/account/credentials/hep_b/vaccination {signature, is_vaccinated}: the HepB form
 * The documents group lists its documents as its credentials (required and optional ones).
 *   GET  /credentialing/api/v2/account/credentials/document/{id}  that document's details: its stored pages as the current
 *                                                    version (the upload version while in review); ?download=1 gives the first page's file
 *   GET  /credentialing/api/v2/account/credentials/document/{id}/pages/{n}  the stored file of page n
 *   POST /credentialing/api/v2/account/credentials/document/{id}  multipart attachments + delete_pages (1 replaces the pages,
 *                                                    0 adds to them): the document goes "In review"
 *   GET  /credentialing/api/v2/account/oai_policy    the company (SK) policy text
 *   POST /credentialing/api/v2/account/oai_policy    e-mails the policy document (counted)
 *   POST /credentialing/api/v2/account/oai_opt_in    multipart oai_opt_in=1 (company policy: a policy number, validated today)
 *                                                    or 0 (own policy: needs attachments); the account's "oai" block reflects it
 *   GET  /credentialing/api/v2/account/oai_document  the own policy's pages (404 while there is none)
 *   PUT  /credentialing/api/v2/account/oai_started_at, oai_opt_in   the onboarding's coverage choice (see putOai)
 * Each group's status (and its action, whose url is one of the POST paths above or an outside page) comes from
 * the user's state; a request or a form moves the group to "In review".
 */
package com.syverix.stubserver.credentials

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

class CredentialsStandIn {

    /** A credential group's state: status type is one of success, error, warning, info, attention, secondary. */
    data class Group(
        val slug: String,
        val name: String,
        val section: String,
        var statusLabel: String,
        var statusType: String,
        var description: String = "",
        var actionLabel: String? = null,
        var actionType: String? = null,
        var actionUrl: String? = null,
        var notes: String? = null,
        /** The documents of a documents group (each one a credential of the group). */
        val documents: MutableList<Document> = mutableListOf()
    )

    data class Document(val id: String, val name: String, val isOptional: Boolean, var statusLabel: String, var statusType: String) {
        var version = 1
        var inReview = false
    }

    class HepBAnswer(val signature: String, val isVaccinated: Boolean)

    private val gson = Gson()
    private val groups = HashMap<Long, MutableList<Group>>()
    private val hepBAnswers = HashMap<Long, HepBAnswer>()

    /** A user's insurance choice: thirdParty null = none yet, true = company policy, false = own policy. */
    class Oai(var thirdParty: Boolean? = null, var policyNumber: String? = null, var validatedOn: String? = null, var emailsSent: Int = 0) {
        /** A new user has 30 days to elect; [electionDate] is set once they chose (company, own or self coverage). */
        var electionPeriodEnd: String = java.time.LocalDate.now().plusDays(30).toString()
        var electionDate: String? = null
        var startedAt: String? = null
        var pages = 0
    }

    private val oai = HashMap<Long, Oai>()
    var skPolicyText = "<p>Occupational accident insurance covers you while you work a shift. Read the policy before you agree.</p>"

    fun oai(userId: Long): Oai = oai.getOrPut(userId) { Oai() }

    /** The account's "oai" block. */
    fun oaiJson(userId: Long): Map<String, Any?> = oai(userId).let {
        mapOf(
            "third_party" to it.thirdParty, "policy_number" to it.policyNumber, "validated_on" to it.validatedOn,
            "election_date" to it.electionDate, "election_period_end" to it.electionPeriodEnd, "has_elected" to (it.electionDate != null)
        )
    }

    /** Answers the OAI endpoints under /credentialing/api/v2/account, or null for other paths. */
    fun routeOai(userId: Long, method: String, path: String, contentType: String?, body: String): MockResponse? = when {
        path == "$ACCOUNT/oai_policy" && method == "GET" -> json(200, mapOf("policy" to mapOf("text" to skPolicyText)))
        path == "$ACCOUNT/oai_policy" && method == "POST" -> {
            val state = oai(userId)
            if (state.thirdParty != true) error(422, "There is no company policy to send.")
            else { state.emailsSent++; MockResponse().setResponseCode(204) }
        }
        path == "$ACCOUNT/oai_opt_in" && method == "POST" -> optIn(userId, contentType, body)
        path == "$ACCOUNT/oai_document" && method == "GET" -> oai(userId).let { state ->
            if (state.thirdParty != false || state.pages == 0) error(404, "No policy document.")
            else json(200, mapOf("policy" to mapOf(
                "pages" to (1..state.pages).map { mapOf("url" to "$ACCOUNT/oai_document/pages/$it", "preview" to "$ACCOUNT/oai_document/pages/$it") },
                "status" to mapOf("label" to "In review", "type" to "warning"),
                "expires_at" to null, "validated_on" to null, "rejection_note" to null
            )))
        }
        else -> null
    }

    /**
     * PUT oai_started_at {oai_started_at: MM/dd/yyyy} and PUT oai_opt_in {oai_opt_in: true|false}
     * (true: the company policy; false: the user's own coverage, proof by e-mail). Null when done,
     * else the error message; the caller answers with the account.
     */
    fun putOai(userId: Long, path: String, body: String): String? {
        val fields = gson.fromJson(body, Map::class.java) ?: return "Expected a JSON body."
        val state = oai(userId)
        return when (path) {
            "$ACCOUNT/oai_started_at" -> {
                val date = fields["oai_started_at"] as? String
                runCatching { java.time.LocalDate.parse(date, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")) }
                    .map { state.startedAt = date; null }.getOrDefault("The start date must be MM/dd/yyyy.")
            }
            "$ACCOUNT/oai_opt_in" -> when (val optIn = fields["oai_opt_in"]) {
                !is Boolean -> "Choose a policy."
                else -> {
                    // The latest choice stands: the screens offer changing the selection.
                    state.electionDate = java.time.LocalDate.now().toString()
                    if (optIn) {
                        state.thirdParty = true
                        state.policyNumber = "SK-" + (100000 + userId)
                        state.validatedOn = state.electionDate
                        group(userId, "oai")?.apply { statusLabel = "Valid"; statusType = "success" }
                    } else if (state.thirdParty == true) {
                        state.thirdParty = null; state.policyNumber = null; state.validatedOn = null
                        group(userId, "oai")?.apply { statusLabel = "Missing"; statusType = "error" }
                    }
                    null
                }
            }
            else -> "No route for PUT $path"
        }
    }

    private fun optIn(userId: Long, contentType: String?, body: String): MockResponse {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return error(400, "Expected a multipart body.")
        val fields = LinkedHashMap<String, String>()
        var files = 0
        body.split("--$boundary").forEach { part ->
            val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@forEach
            if (part.contains("filename=")) files++ else fields[name] = part.substringAfter("\r\n\r\n").substringBeforeLast("\r\n")
        }
        val state = oai(userId)
        return when (fields["oai_opt_in"]) {
            "1" -> {
                state.electionDate = java.time.LocalDate.now().toString()
                state.thirdParty = true
                state.policyNumber = "SK-" + (100000 + userId)
                state.validatedOn = java.time.LocalDate.now().toString()
                group(userId, "oai")?.apply { statusLabel = "Valid"; statusType = "success" }
                MockResponse().setResponseCode(204)
            }
            "0" -> if (files == 0) error(422, "Attach your policy.") else {
                state.thirdParty = false; state.policyNumber = null; state.validatedOn = null
                state.electionDate = java.time.LocalDate.now().toString(); state.pages = files
                group(userId, "oai")?.apply { statusLabel = "In review"; statusType = "warning" }
                MockResponse().setResponseCode(204)
            }
            else -> error(422, "The given data was invalid.", mapOf("oai_opt_in" to listOf("Choose a policy.")))
        }
    }

    val sectionNames = linkedMapOf("professional_info" to "Professional Info", "facility_addons" to "Facility Add-ons", "assessments" to "Assessments")

    /** The groups a new user starts with: nothing done yet. */
    private fun initialGroups(): MutableList<Group> = mutableListOf(
        Group("drug_screen", "Drug Screen", "professional_info", "Not started", "attention",
            "A <b>10-panel</b> drug screen. See <a href=\"https://help.syverix.example/drug-screen\">how it works</a>.",
            "Request drug screen", "requestPost", "$BASE/drug_screen/request"),
        Group("background_check", "Background Check", "professional_info", "Not started", "attention",
            "A national background check.", "Request background check", "requestPost", "$BASE/background_check/request"),
        Group("hep_b", "Hepatitis B", "professional_info", "Missing", "error",
            "Tell us whether you completed the Hepatitis B vaccination.", "Submit", "requestUpload", "$BASE/hep_b/vaccination"),
        Group("w9", "W-9", "professional_info", "Missing", "error", "Your tax information.", "Fill in", "requestUpload", "/credentialing/api/v3/account/w9"),
        Group("licensure", "Licensure", "professional_info", "Missing", "error"),
        Group("documents", "Documents", "professional_info", "Missing", "error", documents = mutableListOf(
            Document("resume", "Resume", false, "Missing", "error"),
            Document("bls", "BLS Card", false, "Expired", "danger"),
            Document("immunizations", "Immunization Record", true, "Missing", "error")
        )),
        Group("oai", "Occupational Accident Insurance", "professional_info", "Missing", "error"),
        Group("facility_addons", "Facility Documents", "facility_addons", "Missing", "error"),
        Group("assessments", "Skills Assessments", "assessments", "Not started", "attention")
    )

    /** While set, the credentials list answers 503, as a server under maintenance would. */
    @Volatile var unavailable = false

    fun groups(userId: Long): MutableList<Group> = groups.getOrPut(userId) { initialGroups() }

    fun group(userId: Long, slug: String): Group? = groups(userId).firstOrNull { it.slug == slug }

    fun hepBAnswer(userId: Long): HepBAnswer? = hepBAnswers[userId]

    /** Answers a request under /credentialing/api/v2/account/credentials for [userId], or null when the path is not one of these. */
    /** The pages stored for users' documents: (user, document id) → each page's content type and bytes. */
    private val files = java.util.concurrent.ConcurrentHashMap<Pair<Long, String>, List<Pair<String, ByteArray>>>()

    /** Stores [bytes] as the (one-page) file of a user's document, as an upload would. */
    fun storeDocumentFile(userId: Long, documentId: String, contentType: String, bytes: ByteArray) {
        files[userId to documentId] = listOf(contentType to bytes)
    }

    fun documentPages(userId: Long, documentId: String): List<Pair<String, ByteArray>> = files[userId to documentId].orEmpty()

    fun document(userId: Long, documentId: String): Document? = groups(userId).flatMap { it.documents }.firstOrNull { it.id == documentId }

    fun route(
        userId: Long, method: String, path: String, body: String,
        contentType: String? = null, download: Boolean = false, raw: ByteArray = body.toByteArray(),
    ): MockResponse? {
        val rest = path.removePrefix(BASE)
        if (rest == path) return null
        val s = rest.trim('/').split('/').filter { it.isNotEmpty() }
        return when {
            s.isEmpty() && method == "GET" ->
                if (unavailable) error(503, "Credentials are unavailable, try again later.") else json(200, credentialsJson(userId))
            s.size == 2 && s[1] == "request" && method == "POST" -> request(userId, s[0])
            s == listOf("hep_b", "vaccination") && method == "POST" -> hepB(userId, body)
            s.size == 2 && s[0] == "document" && method == "GET" && download -> page(userId, s[1], 1)
            s.size == 2 && s[0] == "document" && method == "GET" -> document(userId, s[1])?.let { json(200, mapOf("document" to documentJson(userId, it))) }
                ?: error(404, "Unknown document.")
            s.size == 4 && s[0] == "document" && s[2] == "pages" && method == "GET" -> page(userId, s[1], s[3].toIntOrNull() ?: 0)
            s.size == 2 && s[0] == "document" && method == "POST" -> upload(userId, s[1], contentType, raw)
            else -> null
        }
    }

    private fun page(userId: Long, documentId: String, n: Int): MockResponse =
        documentPages(userId, documentId).getOrNull(n - 1)?.let { (type, bytes) ->
            MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes))
        } ?: error(404, "No file for this document.")

    private fun documentJson(userId: Long, d: Document): Map<String, Any?> {
        val pages = documentPages(userId, d.id)
        val version = if (pages.isEmpty()) null else mapOf(
            "id" to "${d.id}-v${d.version}",
            "pages" to pages.indices.map { mapOf("url" to "$BASE/document/${d.id}/pages/${it + 1}", "preview" to "$BASE/document/${d.id}/pages/${it + 1}") },
            "summary" to mapOf(
                "label" to d.statusLabel, "type" to d.statusType, "description" to null, "notes" to null,
                "action" to mapOf("label" to "Replace", "type" to "requestUpload", "url" to "$BASE/document/${d.id}")
            ),
            "validated_on" to null, "expires_on" to null, "notes" to null
        )
        return mapOf(
            "current" to version.takeUnless { d.inReview }, "upload" to version.takeIf { d.inReview },
            "document_definition" to mapOf("id" to d.id, "name" to d.name, "upload_instructions" to "Upload a clear copy of your ${d.name}.", "max_pages" to 3)
        )
    }

    /** A document's multipart upload: its attached files become (delete_pages=1) or are added to (0) its pages. */
    private fun upload(userId: Long, documentId: String, contentType: String?, raw: ByteArray): MockResponse {
        val d = document(userId, documentId) ?: return error(404, "Unknown document.")
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return error(400, "Expected a multipart body.")
        val attached = mutableListOf<Pair<String, ByteArray>>()
        var deletePages = false
        String(raw, Charsets.ISO_8859_1).split("--$boundary").forEach { part ->
            val name = Regex("name=\"([^\"]+)\"").find(part)?.groupValues?.get(1) ?: return@forEach
            val content = part.substringAfter("\r\n\r\n").substringBeforeLast("\r\n")
            if (part.contains("filename=")) {
                val type = Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
                attached += (type ?: "application/octet-stream") to content.toByteArray(Charsets.ISO_8859_1)
            } else if (name == "delete_pages") deletePages = content == "1"
        }
        if (attached.isEmpty()) return error(422, "The given data was invalid.", mapOf("attachments" to listOf("Attach at least one file.")))
        files[userId to documentId] = if (deletePages) attached else documentPages(userId, documentId) + attached
        d.version++
        d.inReview = true
        d.statusLabel = "In review"
        d.statusType = "warning"
        return MockResponse().setResponseCode(204)
    }

    private fun request(userId: Long, slug: String): MockResponse {
        val group = group(userId, slug) ?: return error(404, "Unknown credential.")
        if (group.actionType != "requestPost") return error(422, "This credential can't be requested.")
        group.statusLabel = "Requested"
        group.statusType = "warning"
        group.actionLabel = null; group.actionType = null; group.actionUrl = null
        return MockResponse().setResponseCode(204)
    }

    private fun hepB(userId: Long, body: String): MockResponse {
        val json = if (body.isBlank()) null else JsonParser.parseString(body).asJsonObject
        val signature = json?.get("signature")?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val vaccinated = json?.get("is_vaccinated")?.takeUnless { it.isJsonNull }?.asBoolean
        val errors = linkedMapOf<String, List<String>>()
        if (signature.isEmpty()) errors["signature"] = listOf("Sign the form.")
        if (vaccinated == null) errors["is_vaccinated"] = listOf("Choose an answer.")
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", errors)
        hepBAnswers[userId] = HepBAnswer(signature, vaccinated!!)
        val group = group(userId, "hep_b")!!
        group.statusLabel = "In review"
        group.statusType = "warning"
        group.actionLabel = null; group.actionType = null; group.actionUrl = null
        return MockResponse().setResponseCode(204)
    }

    private fun credentialsJson(userId: Long): Map<String, Any?> {
        val all = groups(userId)
        return mapOf("sections" to sectionNames.keys.mapIndexedNotNull { index, slug ->
            val inSection = all.filter { it.section == slug }
            if (inSection.isEmpty()) null else mapOf(
                "name" to sectionNames[slug], "slug" to slug, "type" to index, "order_idx" to index,
                "credential_groups" to inSection.mapIndexed { i, g -> groupJson(g, i) }
            )
        })
    }

    private fun groupJson(g: Group, index: Int): Map<String, Any?> {
        val status = mapOf(
            "label" to g.statusLabel, "type" to g.statusType, "description" to g.description, "notes" to g.notes,
            "action" to g.actionType?.let { mapOf("label" to g.actionLabel, "type" to it, "url" to g.actionUrl) }
        )
        val passed = if (g.statusType == "success") 1 else 0
        return mapOf(
            "name" to g.name, "slug" to g.slug, "description" to g.description, "total" to 1, "passed" to passed,
            "status" to status, "order_idx" to index, "minimum_requirements_passed" to (passed == 1),
            "credentials" to if (g.documents.isEmpty()) listOf(mapOf(
                "name" to g.name, "description" to g.description, "url" to null, "credential_type" to CREDENTIAL_TYPES[g.slug],
                "is_optional" to false, "summary" to status
            )) else g.documents.map { d ->
                mapOf(
                    "name" to d.name, "description" to null, "url" to "$BASE/document/${d.id}", "credential_type" to "document",
                    "is_optional" to d.isOptional, "summary" to mapOf("label" to d.statusLabel, "type" to d.statusType)
                )
            }
        )
    }

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** An error body as the app reads it: field errors under "validation_errors", else the text as the alert's message. */
    fun error(code: Int, message: String, errors: Map<String, List<String>> = emptyMap()): MockResponse =
        json(code, mapOf("message" to message, "code" to code.toString(), "validation_errors" to errors,
            "alert" to mapOf("message" to message).takeIf { errors.isEmpty() }))

    companion object {
        const val ACCOUNT = "/credentialing/api/v2/account"
        const val BASE = "/credentialing/api/v2/account/credentials"
        private val CREDENTIAL_TYPES = mapOf(
            "drug_screen" to "drug_screen", "background_check" to "background_check", "hep_b" to "hep_b", "w9" to "w9",
            "documents" to "document", "facility_addons" to "document", "oai" to "oai", "assessments" to "assessment"
        )
    }
}
