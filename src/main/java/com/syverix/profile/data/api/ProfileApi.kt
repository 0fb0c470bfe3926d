/*
 * Declares the Retrofit calls that change the signed-in user's profile details, payment method and
 * password, plus one that lists sign-up states. Each user-scoped call puts the account id in the
 * {user_id} path segment, and the repositories take that id from the stored account. Results come
 * back as NetworkResponse, which the repositories unwrap with getOrThrow or mapOrThrow.
 */
package com.syverix.profile.data.api

import com.syverix.coredata.model.common.StatesResponseDto
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.profile.data.model.profile.SaveHomeBaseRequestDto
import com.syverix.profile.data.model.profile.UpdateDirectDepositRequestDto
import com.syverix.profile.data.model.profile.UpdateEmailRequestDto
import com.syverix.profile.data.model.profile.UpdateLicensureDataRequestDto
import com.syverix.profile.data.model.profile.UpdateMailingAddressRequestDto
import com.syverix.profile.data.model.profile.UpdatePhoneNumberRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints for the user's own profile details and payment method. The updates return
 * no body; failures come back typed as ApiErrorData.
 */
@ExcludeFromJacocoGeneratedReport
interface ProfileApi {

    @PUT("/credentialing/api/v2/users/{user_id}/email")
    suspend fun updateEmail(
        @Path("user_id") userId: Long,
        @Body request: UpdateEmailRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * The state is sent only as its id, and that id may be null; street, city and ZIP code are
     * required.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/mailing_address")
    suspend fun updateMailingAddress(
        @Path("user_id") userId: Long,
        @Body request: UpdateMailingAddressRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * The repository turns an SSN that is already registered to another account into
     * SsnAlreadyTakenException; it passes other refusals on as domain exceptions.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/licensure_data")
    suspend fun updateLicensureData(
        @Path("user_id") userId: Long,
        @Body request: UpdateLicensureDataRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Sets only the ZIP code; whether that code is covered is a separate call on HomeBaseApi.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/home_base")
    suspend fun saveHomeBase(
        @Path("user_id") userId: Long,
        @Body request: SaveHomeBaseRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Refusals here go through toPhoneNumberException, so an unprocessable entity response becomes
     * InvalidPhoneNumberException.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/mobile_number")
    suspend fun updatePhoneNumber(
        @Path("user_id") userId: Long,
        @Body request: UpdatePhoneNumberRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Sends no body, because the path alone names the pay card as the method.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/payment_method/pay_card")
    suspend fun setPayCardPaymentMethod(
        @Path("user_id") userId: Long,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Along with the bank numbers, the body carries the user's password and SSN suffix, which
     * confirm the change.
     */
    @PUT("/credentialing/api/v2/users/{user_id}/payment_method/direct_deposit")
    suspend fun updateDirectDeposit(
        @Path("user_id") userId: Long,
        @Body request: UpdateDirectDepositRequestDto,
    ): NetworkResponse<Unit, ApiErrorData>

    /** Asks for an e-mail with a link to change the password. */
    @POST("/credentialing/api/v2/users/{user_id}/password_change_request")
    suspend fun requestPasswordChange(
        @Path("user_id") userId: Long,
    ): NetworkResponse<Unit, ApiErrorData>

    /**
     * Unlike the calls above, this path has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root; it needs no user id.
     */
    @GET("onboarding/api/v1/states")
    suspend fun getOnboardingStates(): NetworkResponse<StatesResponseDto, ApiErrorData>
}
