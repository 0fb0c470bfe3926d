/*
 * Declares suspending emergency contact operations, each meant to be called from a coroutine.
 * Existing contacts are addressed by string id, and add and update take their own payload types,
 * not EmergencyContact.
 */
package com.syverix.coredomain.repository.profile

import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.UpdateEmergencyContact

/**
 * Repository for emergency contacts related operations.
 */
interface UserEmergencyContactsRepository {

    // Emergency Contacts
    suspend fun addEmergencyContact(value: AddEmergencyContact)
    suspend fun getEmergencyContacts(): List<EmergencyContact>
    /**
     * The return type is non-null, so an unknown id cannot be reported as null.
     */
    suspend fun getEmergencyContact(id: String): EmergencyContact
    suspend fun updateEmergencyContact(id: String, value: UpdateEmergencyContact)
    suspend fun deleteEmergencyContact(id: String)
}
