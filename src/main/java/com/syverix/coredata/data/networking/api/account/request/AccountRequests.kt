/*
 * Gson request bodies for the account calls. Each SerializedName sets the snake_case JSON key that
 * is sent.
 */
package com.syverix.coredata.data.networking.api.account.request

import com.google.gson.annotations.SerializedName

/**
 * zipCode defaults to null. With Gson's default settings, a null field is left out of the JSON
 * entirely.
 */
data class CreateAccountRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("zip_code") val zipCode: String? = null,
)

/**
 * Unlike CreateAccountRequest, zip_code is required here and discipline_id is added.
 */
data class CreateAccountWithDisciplineRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("zip_code") val zipCode: String,
    @SerializedName("discipline_id") val disciplineId: Long,
)

data class SendPushIdRequest(
    @SerializedName("push_id") val pushId: String,
)

/**
 * A specialty is sent by its id. UpdateUserSpecialtyNotListedRequest instead carries a free-text
 * description for a specialty that has no id to pick.
 */
data class UpdateUserSpecialtyRequest(
    @SerializedName("specialty_id") val specialtyId: Int,
)

data class UpdateUserSpecialtyNotListedRequest(
    @SerializedName("description") val description: String,
)

/**
 * Sent when the user is not licensed yet: [date] is the expected licence date, with either the
 * specialty it is for or a free-text description.
 */
data class UpdateUserSpecialtyNotLicensedRequest(
    @SerializedName("date") val date: String,
    @SerializedName("specialty_id") val specialtyId: Int? = null,
    @SerializedName("description") val description: String? = null,
)
