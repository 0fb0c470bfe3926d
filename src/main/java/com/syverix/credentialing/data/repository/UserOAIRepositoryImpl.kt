/*
 * Implements the user's OAI repository over the credentials and account APIs. Each write call
 * sends one request and then asks AccountRefresher to reload the account, so later reads of
 * account data reflect the change. getOaiPolicy reads the account first and uses its oai
 * third-party flag to pick a policy type, calling the credentials API again only when that flag is
 * false.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.data.networking.api.account.AccountApi
import com.syverix.coredata.data.networking.api.account.response.AccountResponse
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredata.toException
import com.syverix.credentialing.data.api.CredentialsApi
import com.syverix.credentialing.data.mapper.oai.FilesMultipartMapper
import com.syverix.credentialing.data.mapper.oai.OAIPolicyMapper
import com.syverix.credentialing.data.model.oai.GetThirdPartyOAIResponseDto
import com.syverix.credentialing.data.model.oai.UpdateOAIOptInRequest
import com.syverix.credentialing.data.model.oai.UpdateOAIStartedAtRequest
import com.syverix.credentialing.domain.model.oai.OAIPolicy
import com.syverix.credentialing.domain.repository.UserOAIRepository
import com.syverix.networking.common.NetworkResponse
import okhttp3.MultipartBody

/**
 * Status code that makes getOaiPolicy build the default third-party policy from account data
 * instead of throwing.
 */
private const val LEGACY_THIRD_PARTY_OAI_ERROR_CODE = 404

internal class UserOAIRepositoryImpl(
    private val credentialsApi: CredentialsApi,
    private val accountRefresher: AccountRefresher,
    private val accountApi: AccountApi,
    private val oaiPolicyMapper: OAIPolicyMapper,
    private val filesMultipartMapper: FilesMultipartMapper,
) : UserOAIRepository {

    /**
     * The date string is sent as given, with no parsing or checking. Any non-success response is
     * thrown before refreshAccount, so a failed update never triggers a refresh.
     */
    override suspend fun submitOaiDate(mmDdYyyyDateString: String) {
        val request = UpdateOAIStartedAtRequest(
            oaiDate = mmDdYyyyDateString,
        )

        when (val response = credentialsApi.updateOAIStartedAt(request)) {
            is NetworkResponse.Success -> {
                refreshAccount()
            }

            else -> throw response.toException()
        }
    }

    override suspend fun setOaiOptIn(optedIn: Boolean) {
        val parts = UpdateOAIOptInRequest(
            optIn = optedIn,
        )

        when (val response = credentialsApi.updateOAIOptIn(parts)) {
            is NetworkResponse.Success -> {
                refreshAccount()
            }

            is NetworkResponse.ApiError -> {
                // Only this alert text turns an API error into a success path that just refreshes.
                // A null alert or message makes the check false, so the error is thrown.
                if (response.errorData.alert?.message?.contains("The decision has already been made") == true) {
                    refreshAccount()
                } else {
                    throw response.toException()
                }
            }

            else -> throw response.toException()
        }
    }

    override suspend fun acceptOaiPolicy() {
        // Opt-in form sent as multipart with the value "1" and a _method field of PUT; the
        // uploadOaiFiles path sends "0" instead.
        val parts = listOf(
            MultipartBody.Part.createFormData("oai_opt_in", "1"),
            MultipartBody.Part.createFormData("_method", "PUT"),
        )

        // The submitOai result is not examined here, so refreshAccount follows whatever it
        // returns.
        credentialsApi.submitOai(parts)
        refreshAccount()
    }

    override suspend fun getOaiSignatureName(): String {
        val responseData = credentialsApi.getOaiSkPolicyText()
        return responseData.policy.text
    }

    override suspend fun getOaiPolicy(): OAIPolicy {
        // Any non-success response yields a null account, which error() below turns into an
        // IllegalStateException.
        val account = when (val response = accountApi.getAccount()) {
            is NetworkResponse.Success -> (response.data as AccountResponse?)?.account
            else -> null
        }
        val oai = account?.oai ?: run {
            error("Account is null")
        }

        // With a null flag the result is NoPolicy. With true, the policy is mapped from the
        // account's oai data alone. With false, the server's third-party policy is fetched.
        return when (oai.thirdParty) {
            null -> OAIPolicy.NoPolicy
            true -> {
                oaiPolicyMapper.toSKPolicy(oai)
            }

            false -> {
                return when (val response = credentialsApi.getThirdPartyOAI()) {
                    is NetworkResponse.Success -> {
                        // The cast assumes success data is a GetThirdPartyOAIResponseDto and fails
                        // if it is anything else.
                        oaiPolicyMapper.toThirdPartyPolicy((response.data as GetThirdPartyOAIResponseDto).policy)
                    }

                    is NetworkResponse.ApiError -> {
                        // A 404 falls back to the default third-party policy built from the account data
                        if (response.errorData.statusCode == LEGACY_THIRD_PARTY_OAI_ERROR_CODE) {
                            oaiPolicyMapper.toDefaultThirdPartyPolicy(oai)
                        } else {
                            throw response.toException()
                        }
                    }

                    else -> throw response.toException()
                }
            }
        }
    }

    override suspend fun uploadOaiFiles(files: List<String>) {
        // File parts come first in the combined list, followed by the opt-in "0" and _method
        // fields.
        val fileParts = filesMultipartMapper.createAttachmentParts(files)
        val otherParts = listOf(
            MultipartBody.Part.createFormData("oai_opt_in", "0"),
            MultipartBody.Part.createFormData("_method", "PUT"),
        )

        credentialsApi.submitOai(fileParts + otherParts)
        refreshAccount()
    }

    override suspend fun sendOaiEmailToUser() {
        // Unlike the other write calls, this one does not refresh the account afterwards.
        credentialsApi.sendOaiEmailToUser()
    }

    suspend fun refreshAccount() {
        accountRefresher.refreshAccount()
    }
}
