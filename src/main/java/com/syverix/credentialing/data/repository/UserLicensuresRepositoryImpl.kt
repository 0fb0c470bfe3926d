/*
 * Reads a user's licensures through CredentialsApi and submits license validation data for one
 * license. Reads keep only the entries the mapper turns into a non-null LicensureInfo. A
 * successful update is followed by an account refresh through AccountRefresher. A failed update
 * becomes an exception, and an SSN conflict is raised as the domain SsnAlreadyTakenException.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.ApiErrorException
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredata.toApiErrorException
import com.syverix.coredata.toException
import com.syverix.coredata.util.formatSsn
import com.syverix.coredomain.exceptions.SsnAlreadyTakenException
import com.syverix.credentialing.data.api.CredentialsApi
import com.syverix.credentialing.data.mapper.licensure.LicensureInfoMapper
import com.syverix.credentialing.data.mapper.licensure.LicensureTypeDtoMapper
import com.syverix.credentialing.data.model.licensure.PutLicenseValidationData
import com.syverix.credentialing.data.model.licensure.PutLicenseValidationDataRequest
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.UpdateLicensureData
import com.syverix.credentialing.domain.repository.UserLicensuresRepository
import com.syverix.networking.common.NetworkResponse

internal class UserLicensuresRepositoryImpl(
    private val credentialsApi: CredentialsApi,
    private val accountRefresher: AccountRefresher,
    private val licensureInfoMapper: LicensureInfoMapper,
    private val licensureTypeDtoMapper: LicensureTypeDtoMapper
) : UserLicensuresRepository {

    /**
     * Because mapNotNull drops any licensure that toLicensureInfo maps to null, the result can be
     * shorter than the API list.
     */
    override suspend fun getLicensures(): List<LicensureInfo> = credentialsApi.getLicensure()
        .mapNotNull { licensureInfoMapper.toLicensureInfo(it) }

    override suspend fun updateLicensure(data: UpdateLicensureData) {
        // The single userLicenseId is wrapped in a one-element list for the request. The SSN goes
        // through formatSsn only when present, so a null SSN stays null.
        val response = credentialsApi.updateLicenseValidationData(
            PutLicenseValidationDataRequest(
                licensureType = licensureTypeDtoMapper.toLicensureTypeDto(data.licensureType),
                userLicenseIds = listOf(data.userLicenseId),
                validationData = PutLicenseValidationData(
                    dob = data.dob,
                    city = data.city,
                    street = data.street,
                    stateId = data.stateId,
                    jurisdictionAtpId = data.atpJuristictionId,
                    zip = data.zip,
                    licenseNumber = data.licenseNumber,
                    ssn = data.ssn?.let { formatSsn(it) }
                )
            )
        )
        // Only a Success triggers the account refresh. An ApiError is first decoded to check for
        // the SSN conflict, and any other response type is also turned into an exception.
        when (response) {
            is NetworkResponse.Success<*> -> refreshAccount()
            is NetworkResponse.ApiError -> when (
                val result = response.errorData.toApiErrorException()
            ) {
                // The SSN is already registered to another account
                is ApiErrorException.SSNExists -> throw SsnAlreadyTakenException(
                    result.apiErrorData?.message
                )
                else -> throw response.toException()
            }
            else -> throw response.toException()
        }
    }

    /**
     * Delegates to AccountRefresher, and updateLicensure calls it only after a Success response.
     */
    suspend fun refreshAccount() = accountRefresher.refreshAccount()
}
