/*
 * Adds, lists, reads, updates and deletes emergency contacts through EmergencyContactsApi, always
 * for the account held in accountCache. Each method first resolves the account id with
 * currentAccountId, so an account must be cached before any call. Add and update map domain values
 * to request DTOs, and reads map response data back to EmergencyContact. Add, update and delete
 * throw the converted response for anything but NetworkResponse.Success.
 */
package com.syverix.coredata.repository.profile

import com.syverix.coredata.data.networking.api.profile.EmergencyContactsApi
import com.syverix.coredata.model.profile.mapper.AddEmergencyContactDtoMapper
import com.syverix.coredata.model.profile.mapper.EmergencyContactMapper
import com.syverix.coredata.model.profile.mapper.UpdateEmergencyContactDtoMapper
import com.syverix.coredata.repository.account.AccountCache
import com.syverix.coredata.toException
import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.UpdateEmergencyContact
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository
import com.syverix.networking.common.NetworkResponse

/**
 * Keeps no state of its own; the account id is read from accountCache on every call, so a change
 * of cached account changes which account later calls address.
 */
class UserEmergencyContactsRepositoryImpl(
    private val emergencyContactsApi: EmergencyContactsApi,
    private val emergencyContactMapper: EmergencyContactMapper,
    private val addEmergencyContactDtoMapper: AddEmergencyContactDtoMapper,
    private val updateEmergencyContactDtoMapper: UpdateEmergencyContactDtoMapper,
    private val accountCache: AccountCache
) : UserEmergencyContactsRepository {

    override suspend fun addEmergencyContact(value: AddEmergencyContact) {
        // Arguments are evaluated left to right, so a missing account throws IllegalStateException
        // before the DTO is mapped or any request is sent; Success ends the call with no result.
        when (val response = emergencyContactsApi.addEmergencyContact(currentAccountId(), addEmergencyContactDtoMapper.toAddEmergencyContactDto(value))) {
            is NetworkResponse.Success -> {
            }
            else -> throw response.toException()
        }
    }

    override suspend fun getEmergencyContacts(): List<EmergencyContact> {
        val response = emergencyContactsApi.getEmergencyContacts(currentAccountId())
        // Each item maps one-to-one in order, so an empty data list gives an empty result.
        return response.data.map { emergencyContactMapper.toEmergencyContact(it) }
    }

    override suspend fun getEmergencyContact(id: String): EmergencyContact {
        val response = emergencyContactsApi.getEmergencyContact(currentAccountId(), id)
        return emergencyContactMapper.toEmergencyContact(response.data)
    }

    override suspend fun updateEmergencyContact(id: String, value: UpdateEmergencyContact) {
        // The id picks the contact within the current account.
        when (val response = emergencyContactsApi.updateEmergencyContact(currentAccountId(), id, updateEmergencyContactDtoMapper.toUpdateEmergencyContactDto(value))) {
            is NetworkResponse.Success -> {
            }
            else -> throw response.toException()
        }
    }

    override suspend fun deleteEmergencyContact(id: String) {
        when (val response = emergencyContactsApi.deleteEmergencyContact(currentAccountId(), id)) {
            is NetworkResponse.Success -> {
            }
            else -> throw response.toException()
        }
    }

    // Throws IllegalStateException when no account is cached yet
    fun currentAccountId(): Long = checkNotNull(accountCache.account) { "User not initialized" }.id
}
