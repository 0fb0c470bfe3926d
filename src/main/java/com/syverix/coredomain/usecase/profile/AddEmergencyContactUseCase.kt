/*
 * Forwards a new emergency contact to the user emergency contacts repository and suspends until
 * that call finishes.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository

class AddEmergencyContactUseCase(private val userEmergencyContactsRepository: UserEmergencyContactsRepository) {

    /**
     * Returns Unit, and any failure thrown by the repository reaches the caller.
     */
    suspend fun addEmergencyContact(emergencyContact: AddEmergencyContact) {
        return userEmergencyContactsRepository.addEmergencyContact(emergencyContact)
    }
}
