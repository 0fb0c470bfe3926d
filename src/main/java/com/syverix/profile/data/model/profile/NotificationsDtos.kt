/*
 * Gson bodies for the notification endpoints, with @SerializedName setting the snake_case JSON
 * names. Every response class gives all of its fields a default, which gives it a no-argument
 * constructor that Gson uses. As a result, a field missing from the JSON keeps its default: no
 * categories, SMS off, not verified.
 */
package com.syverix.profile.data.model.profile

import com.google.gson.annotations.SerializedName

data class NotificationCategoryDto(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("sms_enabled")
    val isSmsEnabled: Boolean = false,
)

data class NotificationCategoriesResponseDto(
    @SerializedName("categories")
    val categories: List<NotificationCategoryDto> = emptyList(),
)

data class EnableTextMessagesRequestDto(
    @SerializedName("mobile_number")
    val mobileNumber: String,
)

data class VerifyConfirmationCodeRequestDto(
    @SerializedName("mobile_number")
    val mobileNumber: String,

    @SerializedName("code")
    val code: String,
)

/**
 * A missing verified field reads as false, and the repository then skips the account reload.
 */
data class VerifyConfirmationCodeResponseDto(
    @SerializedName("verified")
    val verified: Boolean = false,
)

data class TextMessagesEnabledRequestDto(
    @SerializedName("enabled")
    val enabled: Boolean,
)

data class PushOptInRequestDto(
    @SerializedName("opt_in")
    val optIn: Boolean,
)
