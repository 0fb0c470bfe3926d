/*
 * Fetches the emergency contacts settings of the cached account and maps them to the domain model.
 */
package com.syverix.coredata.repository.profile

import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi
import com.syverix.coredata.model.profile.mapper.EmergencyContactsConfigMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactsConfig
import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository

/**
 * The account id from AccountCache is sent as userId, so the result follows whichever account is
 * cached at call time.
 */
internal class UserEmergencyContactsConfigRepositoryImpl(
    private val emergencyContactsApi: EmergencyContactsApi,
    private val emergencyContactsConfigMapper: EmergencyContactsConfigMapper,
    private val accountCache: AccountCache
) : UserEmergencyContactsConfigRepository {

    /**
     * Resolves the account id first, then calls the API and maps its data field directly, with no
     * status check on the response here.
     */
    override suspend fun getEmergencyContactsConfig(): EmergencyContactsConfig {
        val result = emergencyContactsApi.getEmergencyContactsConfig(
            userId = getAccountId()
        )
        val emergencyContactsConfigDto = result.data

        return emergencyContactsConfigMapper.toEmergencyContactsConfig(emergencyContactsConfigDto)
    }

    /**
     * Throws IllegalStateException when no account is cached, so getEmergencyContactsConfig() fails before any network
     * call.
     */
    fun getAccountId() =
        accountCache.account?.id ?: error("User not initialized")
}
