/*
 * Declares the Retrofit calls for the signed-in user's notification settings, each keyed by the
 * account id in the path. Two of them return a body: the category list, and the verification
 * result with its verified flag. The rest only succeed or fail, and the repository discards their
 * empty Unit body.
 */
package com.syverix.profile.data.api

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.profile.data.model.profile.EnableTextMessagesRequestDto
import com.syverix.profile.data.model.profile.NotificationCategoriesResponseDto
import com.syverix.profile.data.model.profile.PushOptInRequestDto
import com.syverix.profile.data.model.profile.TextMessagesEnabledRequestDto
import com.syverix.profile.data.model.profile.VerifyConfirmationCodeRequestDto
import com.syverix.profile.data.model.profile.VerifyConfirmationCodeResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints for the user's notification settings: the categories, text messages (a code
 * is sent to the phone and checked before they are turned on) and push opt-in.
 */
@ExcludeFromJacocoGeneratedReport
interface ProfileNotificationsApi {

    /**
     * Each category comes with its SMS flag, which the repository maps into NotificationCategory.
     */
    @GET("/credentialing/api/v2/users/{user_id}/notification_categories")
    suspend fun getNotificationCategories(
        @Path("user_id") userId: Long,
    ): NetworkResponse<NotificationCategoriesResponseDto, ApiErrorData>

    /**
     * Posts only the mobile number; a refusal is mapped by toPhoneNumberException, the same way as
     * a phone-number update.
     */
    @POST("/credentialing/api/v2/users/{user_id}/text_messages/confirmation_code")
    suspend fun sendConfirmationCode(
        @Path("user_id") userId: Long,
        @Body request: EnableTextMessagesRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Both the number and the code are sent, so the code is checked against the number it went to;
     * a true answer makes the repository reload the account.
     */
    @POST("/credentialing/api/v2/users/{user_id}/text_messages/confirmation_code/verify")
    suspend fun verifyConfirmationCode(
        @Path("user_id") userId: Long,
        @Body request: VerifyConfirmationCodeRequestDto,
    ): NetworkResponse<VerifyConfirmationCodeResponseDto, ApiErrorData>

    /**
     * The body holds a single enabled flag and names no category.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/text_messages")
    suspend fun setTextMessagesEnabled(
        @Path("user_id") userId: Long,
        @Body request: TextMessagesEnabledRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    @PUT("/credentialing/api/v2/users/{user_id}/push_notifications")
    suspend fun setPushOptIn(
        @Path("user_id") userId: Long,
        @Body request: PushOptInRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>
}
