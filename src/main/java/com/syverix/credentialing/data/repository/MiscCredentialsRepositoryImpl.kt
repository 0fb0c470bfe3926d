/*
 * Sends credential submissions (vaccination status, W9 URL or data, orientation packet acceptance)
 * and looks up requirement-check credentials. Lookups and orientation packets go through the core
 * API, and the other submissions go through the credentials API. The vaccination and both W9
 * submissions then call refreshAccount, which runs only after the request returns without
 * throwing.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.model.shift.OrientationPacket
import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.data.api.CredentialsApi
import com.syverix.credentialing.data.mapper.credentials.RequirementCheckCredentialMapper
import com.syverix.credentialing.data.mapper.w9.W9Mapper
import com.syverix.credentialing.data.model.hepb.HepBStatusRequest
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential
import com.syverix.credentialing.domain.model.w9.W9Data
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository

internal class MiscCredentialsRepositoryImpl(
    private val coreCredentialsApi: CoreCredentialsApi,
    private val credentialsApi: CredentialsApi,
    private val accountRefresher: AccountRefresher,
    private val w9Mapper: W9Mapper,
    private val requirementCheckCredentialMapper: RequirementCheckCredentialMapper
) : MiscCredentialsRepository {

    /**
     * Wraps the signature and vaccination flag in a HepBStatusRequest sent to the caller-supplied
     * url.
     */
    override suspend fun submitVaccinationForm(url: String, signature: String, isVaccinated: Boolean) {
        credentialsApi.requestCredential(
            url = url,
            request = HepBStatusRequest(
                signature = signature,
                isVaccinated = isVaccinated
            )
        )
        refreshAccount()
    }

    /**
     * Fetches the whole credential list on every call and lets the mapper pick the entry matching
     * type.
     */
    override suspend fun getRequirementCheckCredential(
        type: RequirementCheckCredentialType
    ): RequirementCheckCredential =
        requirementCheckCredentialMapper.findRequirementCheckCredential(coreCredentialsApi.getCredentials(), type)

    override suspend fun submitW9Url(url: String) {
        credentialsApi.requestCredential(url = url)
        refreshAccount()
    }

    /**
     * Only the packet id is sent, and no account refresh follows.
     */
    override suspend fun submitOrientationPacket(orientationPacket: OrientationPacket) {
        coreCredentialsApi.acceptOrientationPacket(orientationPacket.id)
    }

    /**
     * W9Mapper converts the domain W9Data into the request body before it is sent.
     */
    override suspend fun submitW9Data(
        data: W9Data
    ) {
        credentialsApi.updateW9Data(w9Mapper.map(data))
        refreshAccount()
    }

    /**
     * The submit methods share this method, so each account refresh goes through one
     * accountRefresher call.
     */
    suspend fun refreshAccount() {
        accountRefresher.refreshAccount()
    }
}
