/*
 * Fetches one emergency contact by its id and returns the repository result unchanged; the
 * non-null return type means a contact is expected.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository

class GetEmergencyContactUseCase(private val userEmergencyContactsRepository: UserEmergencyContactsRepository) {

    suspend fun getEmergencyContact(id: String): EmergencyContact {
        return userEmergencyContactsRepository.getEmergencyContact(id)
    }
}
