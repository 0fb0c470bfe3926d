/*
 * Gson bodies for the profile update calls in ProfileApi, with @SerializedName setting the
 * snake_case JSON names. None of them has defaults, so the repository or caller that builds each
 * one supplies every value.
 */
package com.syverix.profile.data.model.profile

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequestDto(
    @SerializedName("email")
    val email: String,
)

/**
 * stateId is the only nullable field here; with Gson's default settings a null stateId is left out
 * of the JSON rather than sent as null.
 */
data class UpdateMailingAddressRequestDto(
    @SerializedName("street")
    val street: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("state_id")
    val stateId: String?,

    @SerializedName("zip_code")
    val zipCode: String,
)

/**
 * The date of birth travels as an ISO date (yyyy-MM-dd).
 */
data class UpdateLicensureDataRequestDto(
    @SerializedName("date_of_birth")
    val dateOfBirth: String,

    @SerializedName("ssn")
    val ssn: String,
)

data class SaveHomeBaseRequestDto(
    @SerializedName("zip_code")
    val zipCode: String,
)

data class UpdatePhoneNumberRequestDto(
    @SerializedName("mobile_number")
    val mobileNumber: String,
)

/**
 * The password and the SSN suffix travel in the same body as the bank numbers, under "password"
 * and "ssn_suffix".
 */
data class UpdateDirectDepositRequestDto(
    @SerializedName("account_number")
    val accountNumber: String,

    @SerializedName("routing_number")
    val routingNumber: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("ssn_suffix")
    val ssnSuffix: String,
)
