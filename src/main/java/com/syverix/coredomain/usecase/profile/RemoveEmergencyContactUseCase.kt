/*
 * Deletes an emergency contact by id by calling the repository's deleteEmergencyContact and
 * returning its Unit result.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository

class RemoveEmergencyContactUseCase(private val userEmergencyContactsRepository: UserEmergencyContactsRepository) {

    suspend fun removeEmergencyContact(id: String) {
        return userEmergencyContactsRepository.deleteEmergencyContact(id)
    }
}
