/*
 * Returns every emergency contact of the user exactly as the repository gives them, with no
 * filtering or sorting done here.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository

class GetEmergencyContactsUseCase(private val userEmergencyContactsRepository: UserEmergencyContactsRepository) {

    suspend fun getEmergencyContacts(): List<EmergencyContact> {
        return userEmergencyContactsRepository.getEmergencyContacts()
    }
}
