/*
 * Retrofit endpoints for a user's payment method: one makes a kind of method the active one, the
 * other reads a submitted debit card. Both put the user's numeric id in the path and return a
 * NetworkResponse whose failure side is ApiErrorData.
 */
package com.syverix.payments.data.api

import com.google.gson.annotations.SerializedName
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.payments.data.model.DebitCardResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Serialized as a JSON object with a single "type" field.
 */
data class SelectPaymentMethodRequestDto(
    /** "direct_deposit", "card" or "wallet". */
    @SerializedName("type") val type: String,
)

interface PaymentMethodApi {
    /**
     * A successful call carries no body, hence Unit.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/payment_method/active")
    suspend fun selectPaymentMethod(
        @Path("user_id") userId: Long,
        @Body request: SelectPaymentMethodRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    @GET("/credentialing/api/v2/users/{user_id}/payment_method/debit_cards/{card_id}")
    suspend fun getDebitCard(
        @Path("user_id") userId: Long,
        @Path("card_id") cardId: String,
    ): NetworkResponse<DebitCardResponseDto, ApiErrorData>
}
