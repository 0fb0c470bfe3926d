/*
 * Gson shapes of the debit-card endpoint: the response wraps one card under "debit_card", and the
 * card carries its billing address, whose state reuses StateDto.
 */
package com.syverix.payments.data.model

import com.google.gson.annotations.SerializedName
import com.syverix.coredata.model.common.StateDto

/** A debit card sent for review: its status ("in_review", "success", "action_required", "timeout") and the submitted details. */
data class DebitCardDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("status") val status: String? = null,
    @SerializedName("name_on_card") val nameOnCard: String? = null,
    @SerializedName("last_four_digits") val lastFourDigits: String? = null,
    @SerializedName("billing_address") val billingAddress: BillingAddressDto? = null,
) : BranchPaymentMethodDto

/**
 * Every field may be null; PaymentMethodRepositoryImpl turns the missing ones into empty strings,
 * except secondaryAddress, which stays null.
 */
data class BillingAddressDto(
    @SerializedName("primary_address") val primaryAddress: String? = null,
    @SerializedName("secondary_address") val secondaryAddress: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: StateDto? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
)

/**
 * All fields have defaults, so a body without "debit_card" still yields a card, and that card's
 * null status is later rejected by toReview.
 */
data class DebitCardResponseDto(
    @SerializedName("debit_card") val debitCard: DebitCardDto = DebitCardDto(),
)
