/*
 * Checks whether the user already holds the configured maximum number of emergency contacts by
 * comparing the stored list size with the configuration.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository
import com.syverix.coredomain.repository.profile.UserEmergencyContactsRepository

class IsEmergencyContactsMaxReachedUseCase(
    private val userEmergencyContactsRepository: UserEmergencyContactsRepository,
    private val userEmergencyContactsConfigRepository: UserEmergencyContactsConfigRepository
) {

    suspend fun isMaxReached(): Boolean {
        val currentContactsAmount = userEmergencyContactsRepository.getEmergencyContacts().size
        val maxContactsAllowed = userEmergencyContactsConfigRepository.getEmergencyContactsConfig().maxContacts
        // Uses exact equality, so 3 contacts with maxContacts 3 gives true and 2 with 3 gives
        // false.
        return currentContactsAmount == maxContactsAllowed
    }
}
