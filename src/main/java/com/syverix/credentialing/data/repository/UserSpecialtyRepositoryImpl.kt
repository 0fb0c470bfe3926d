/*
 * Reads the user's specialty from the cached account and writes specialty changes through the
 * credentials API. Reads make no network call and reflect the account as of its last refresh. The
 * selectable specialties are fetched for the state of the cached account's home base. Only
 * setSpecialty refreshes the account after writing, so only that write becomes visible to
 * getSpecialty right away.
 */
package com.syverix.credentialing.data.repository

import com.syverix.coredata.data.networking.api.account.request.UpdateUserSpecialtyNotLicensedRequest
import com.syverix.coredata.data.networking.api.account.request.UpdateUserSpecialtyNotListedRequest
import com.syverix.coredata.data.networking.api.account.request.UpdateUserSpecialtyRequest
import com.syverix.coredata.model.common.mapper.SpecialtyMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.common.Specialty
import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.domain.repository.UserSpecialtyRepository

internal class UserSpecialtyRepositoryImpl(
    private val credentialsApi: CoreCredentialsApi,
    private val accountCache: AccountCache,
    private val specialtyMapper: SpecialtyMapper,
    private val accountRefresher: AccountRefresher
) : UserSpecialtyRepository {

    /**
     * Returns null when no account is cached or the cached account has no specialty.
     */
    override suspend fun getSpecialty(): Specialty? {
        return accountCache.account?.specialty
    }

    override suspend fun updateSpecialtyDescription(description: String) {
        credentialsApi.putNotListedSpecialty(
            UpdateUserSpecialtyNotListedRequest(description)
        )
    }

    override suspend fun updateSpecialtyDate(date: String, specialtyId: Int) {
        val updateSpecialtyRequest = UpdateUserSpecialtyNotLicensedRequest(
            date = date, specialtyId = specialtyId
        )
        credentialsApi.putNotLicensedSpecialty(updateSpecialtyRequest)
    }

    override suspend fun getSpecialties(): List<Specialty> {
        // Each missing link in the account, home base and state chain gives an empty list instead
        // of an error or a network call.
        val account = accountCache.account ?: return emptyList()
        val homebase = account.homeBase ?: return emptyList()
        val homebaseMarket = homebase.state ?: return emptyList()
        // The home-base state id is converted to Int and sent as a one-element array.
        val specialties = credentialsApi.getStateSpecialties(arrayOf(homebaseMarket.id.toInt()))
        // A null result from the mapper also becomes an empty list.
        return specialtyMapper.toSpecialties(specialties) ?: emptyList()
    }

    override suspend fun setSpecialty(specialty: Specialty) {
        credentialsApi.putSpecialty(
            UpdateUserSpecialtyRequest(specialtyId = specialty.id.toInt())
        )
        // Refreshing after the put lets getSpecialty, which reads only the cache, return the new
        // specialty.
        refreshAccount()
    }

    /**
     * Uses the same endpoint as updateSpecialtyDate but sends the date with a description and no
     * specialty id.
     */
    override suspend fun addSpecialtyDetails(date: String, description: String) {
        credentialsApi.putNotLicensedSpecialty(
            UpdateUserSpecialtyNotLicensedRequest(date = date, description = description)
        )
    }

    suspend fun refreshAccount() {
        accountRefresher.refreshAccount()
    }
}
