/*
 * STAND-IN (not part of the app): the Branch debit cards of the backend stand-in (BackendStandIn
 * routes to it), per user. A card sent for review starts "in_review"; the bank's verdict
 * ("success", "action_required", "timeout") comes later through finishReview.
 *   POST /credentialing/api/v2/users/{user_id}/payment_method/debit_cards   {name_on_card, card_number,
 *        billing_address: {primary_address, secondary_address, city, state: {id, code, name}, zip_code}}
 *        -> 201 {debit_card}; 422 with the fields in error (the card number must pass the Luhn check)
 *   GET  /credentialing/api/v2/users/{user_id}/payment_method/debit_cards/{card_id}   -> {debit_card}; 404 unknown card
 * Another user's id gets 403.
 */
package com.syverix.stubserver

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.UUID

class PaymentsStandIn(
    private val json: (Int, Any) -> MockResponse,
    private val error: (Int, String, Map<String, List<String>>) -> MockResponse,
) {

    class DebitCard(
        val id: String,
        val nameOnCard: String,
        val lastFourDigits: String,
        val billingAddress: Map<String, Any?>,
        var status: String = "in_review",
    )

    private val cards = HashMap<Long, MutableMap<String, DebitCard>>()

    fun handles(path: String): Boolean = DEBIT_CARDS.matches(path)

    fun route(userId: Long, method: String, path: String, body: () -> JsonObject): MockResponse = synchronized(this) {
        val match = DEBIT_CARDS.matchEntire(path)!!
        if (match.groupValues[1].toLongOrNull() != userId) return error(403, "You may only see your own payment methods.", emptyMap())
        val cardId = match.groupValues[2].removePrefix("/")
        when {
            cardId.isEmpty() && method == "POST" -> submit(userId, body())
            cardId.isNotEmpty() && method == "GET" ->
                card(userId, cardId)?.let { json(200, mapOf("debit_card" to it.toJson())) } ?: error(404, "Debit card not found.", emptyMap())
            else -> error(404, "No route for $method $path", emptyMap())
        }
    }

    /** Sends a card for review as the card form would; returns it, or null when the details are invalid. */
    fun submit(userId: Long, nameOnCard: String, cardNumber: String, billingAddress: Map<String, Any?>): DebitCard? = synchronized(this) {
        if (validate(nameOnCard, cardNumber, billingAddress).isNotEmpty()) return null
        DebitCard(UUID.randomUUID().toString(), nameOnCard.trim(), cardNumber.filter(Char::isDigit).takeLast(4), billingAddress)
            .also { cards.getOrPut(userId) { LinkedHashMap() }[it.id] = it }
    }

    /** The bank's verdict on a card in review. */
    fun finishReview(userId: Long, cardId: String, status: String) = synchronized(this) {
        require(status in STATUSES) { "Unknown status $status" }
        checkNotNull(card(userId, cardId)) { "No card $cardId" }.status = status
    }

    fun card(userId: Long, cardId: String): DebitCard? = cards[userId]?.get(cardId)

    private fun submit(userId: Long, body: JsonObject): MockResponse {
        val name = body.get("name_on_card")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val number = body.get("card_number")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val address = body.getAsJsonObject("billing_address")?.let { a ->
            mapOf(
                "primary_address" to a.get("primary_address")?.takeUnless { it.isJsonNull }?.asString,
                "secondary_address" to a.get("secondary_address")?.takeUnless { it.isJsonNull }?.asString,
                "city" to a.get("city")?.takeUnless { it.isJsonNull }?.asString,
                "state" to a.getAsJsonObject("state")?.let { s -> s.entrySet().associate { it.key to it.value.asString } },
                "zip_code" to a.get("zip_code")?.takeUnless { it.isJsonNull }?.asString,
            )
        }.orEmpty()
        val errors = validate(name, number, address)
        if (errors.isNotEmpty()) return error(422, "The given data was invalid.", errors)
        return json(201, mapOf("debit_card" to submit(userId, name, number, address)!!.toJson()))
    }

    private fun validate(name: String, number: String, address: Map<String, Any?>): Map<String, List<String>> {
        val errors = linkedMapOf<String, List<String>>()
        if (name.isBlank()) errors["name_on_card"] = listOf("Enter the name on the card.")
        val digits = number.filter(Char::isDigit)
        if (digits.length !in 13..19 || !luhn(digits)) errors["card_number"] = listOf("Enter a valid card number.")
        if ((address["primary_address"] as String?).isNullOrBlank()) errors["billing_address.primary_address"] = listOf("Enter the street address.")
        if ((address["city"] as String?).isNullOrBlank()) errors["billing_address.city"] = listOf("Enter the city.")
        if ((address["zip_code"] as String?)?.matches(Regex("\\d{5}")) != true) errors["billing_address.zip_code"] = listOf("Enter a 5-digit ZIP code.")
        return errors
    }

    private fun luhn(digits: String): Boolean = digits.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    private fun DebitCard.toJson() = mapOf(
        "id" to id, "status" to status, "name_on_card" to nameOnCard, "last_four_digits" to lastFourDigits,
        "billing_address" to billingAddress,
    )

    companion object {
        private val DEBIT_CARDS = Regex("^/credentialing/api/v2/users/([^/]+)/payment_method/debit_cards(/[^/]+)?$")
        private val STATUSES = setOf("in_review", "success", "action_required", "timeout")
    }
}
