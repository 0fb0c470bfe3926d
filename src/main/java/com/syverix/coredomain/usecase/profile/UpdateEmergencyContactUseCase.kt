/*
 * Forwards an emergency contact update, keyed by its id, straight to the user emergency contacts
 * repository, adding no checks or changes of its own.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.model.profile.emergencycontacts.UpdateEmergencyContact
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository

class UpdateEmergencyContactUseCase(private val userEmergencyContactsRepository: UserEmergencyContactsRepository) {
    suspend fun updateEmergencyContact(
        id: String,
        updateEmergencyContact: UpdateEmergencyContact,
    ) {
        userEmergencyContactsRepository.updateEmergencyContact(id, updateEmergencyContact)
    }
}
