/*
 * Declares the account endpoints under /api/v2/account as suspend Retrofit calls. Each call
 * returns a NetworkResponse whose first type argument is the success body and whose second is
 * ApiErrorData.
 */
package com.syverix.provider.data.networking.api.integration

import com.syverix.coredata.data.networking.api.account.request.CreateAccountRequest
import com.syverix.coredata.data.networking.api.account.request.CreateAccountWithDisciplineRequest
import com.syverix.coredata.data.networking.api.account.request.SendPushIdRequest
import com.syverix.coredata.data.networking.api.account.response.AccountResponse
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** The provider app's Retrofit services. */
interface ProviderService {

    /** The signed-in user's account. */
    interface AccountService {
        /**
         * This overload shares its verb and path with the next one. Kotlin picks between them by
         * the static type of the request argument, and each sends its own body type.
         */
        @POST("/api/v2/account")
        suspend fun createAccount(@Body request: CreateAccountRequest): NetworkResponse<AccountResponse, ApiErrorData>

        /**
         * This overload is chosen when the caller holds a CreateAccountWithDisciplineRequest.
         */
        @POST("/api/v2/account")
        suspend fun createAccount(@Body request: CreateAccountWithDisciplineRequest): NetworkResponse<AccountResponse, ApiErrorData>

        /**
         * Create, delete and get share one path, so only the HTTP verb tells them apart.
         */
        @DELETE("/api/v2/account")
        suspend fun deleteAccount(): NetworkResponse<Unit, ApiErrorData>

        @GET("/api/v2/account")
        suspend fun getAccount(): NetworkResponse<AccountResponse, ApiErrorData>

        /**
         * This is the only call with a sub-path. Its success type is Void, not Unit as in
         * deleteAccount.
         */
        @PUT("/api/v2/account/push_id")
        suspend fun sendPushId(@Body request: SendPushIdRequest): NetworkResponse<Void, ApiErrorData>
    }
}
