/*
 * Declares the account calls as suspend functions that return NetworkResponse. A failure comes
 * back as an ApiError, NetworkError or UnknownError value rather than being thrown, and getOrThrow
 * or mapOrThrow can turn it into an exception.
 */
package com.syverix.coredata.data.networking.api.account

import com.syverix.coredata.data.networking.api.account.request.CreateAccountRequest
import com.syverix.coredata.data.networking.api.account.request.CreateAccountWithDisciplineRequest
import com.syverix.coredata.data.networking.api.account.request.SendPushIdRequest
import com.syverix.coredata.data.networking.api.account.response.AccountResponse
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse

/**
 * The signed-in user's account on the backend.
 */
interface AccountApi {
    /**
     * These two overloads differ only in request type. The discipline variant also needs a zip
     * code and a discipline id.
     */
    suspend fun createAccount(createAccountRequest: CreateAccountRequest): NetworkResponse<AccountResponse, ApiErrorData>

    suspend fun createAccount(createAccountRequest: CreateAccountWithDisciplineRequest): NetworkResponse<AccountResponse, ApiErrorData>

    suspend fun deleteAccount(): NetworkResponse<Unit, ApiErrorData>

    suspend fun getAccount(): NetworkResponse<AccountResponse, ApiErrorData>

    /**
     * Typed with Void, so a successful response has no usable body.
     */
    suspend fun sendPushId(request: SendPushIdRequest): NetworkResponse<Void, ApiErrorData>
}
