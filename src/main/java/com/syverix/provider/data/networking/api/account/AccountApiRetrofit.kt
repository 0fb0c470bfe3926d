/*
 * Implements the account API by passing each call straight to the Retrofit account service and
 * returning its NetworkResponse as is. Results and failures both come back as NetworkResponse
 * values carrying ApiErrorData. Only the push id upload is wrapped in the retry helper. The other
 * calls reach the service once per invocation.
 */
package com.syverix.provider.data.networking.api.account

import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.data.networking.api.account.request.CreateAccountRequest
import com.syverix.coredata.data.networking.api.account.request.CreateAccountWithDisciplineRequest
import com.syverix.coredata.data.networking.api.account.request.SendPushIdRequest
import com.syverix.coredata.data.networking.api.account.response.AccountResponse
import com.syverix.coredata.retry
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.networking.common.ApiErrorData
import com.syverix.networking.common.NetworkResponse
import com.syverix.provider.data.networking.api.integration.ProviderService

@ExcludeFromJacocoGeneratedReport
class AccountApiRetrofit(
    private val accountService: ProviderService.AccountService,
) : AccountApi {

    override suspend fun createAccount(
        createAccountRequest: CreateAccountRequest,
    ): NetworkResponse<AccountResponse, ApiErrorData> {
        return accountService.createAccount(createAccountRequest)
    }

    /**
     * The compiler picks this overload by request type. A request with a discipline comes here and
     * a plain one goes to the method above, and each one calls the matching service overload.
     */
    override suspend fun createAccount(
        createAccountRequest: CreateAccountWithDisciplineRequest,
    ): NetworkResponse<AccountResponse, ApiErrorData> {
        return accountService.createAccount(createAccountRequest)
    }

    /**
     * The Unit body means a caller learns the outcome only from the response status and error
     * data.
     */
    override suspend fun deleteAccount(): NetworkResponse<Unit, ApiErrorData> =
        accountService.deleteAccount()

    override suspend fun getAccount(): NetworkResponse<AccountResponse, ApiErrorData> =
        accountService.getAccount()

    /**
     * Because of retry, the service call may run more than once for one sendPushId call. The Void
     * body carries no value.
     */
    override suspend fun sendPushId(request: SendPushIdRequest): NetworkResponse<Void, ApiErrorData> =
        retry {
            accountService.sendPushId(request)
        }
}
