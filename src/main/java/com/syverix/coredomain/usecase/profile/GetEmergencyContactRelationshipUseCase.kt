/*
 * Supplies the relationship choices for emergency contacts, read from the relationships field of
 * the configuration that the config repository returns.
 */
package com.syverix.coredomain.usecase.profile

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.coredomain.repository.profile.UserEmergencyContactsConfigRepository

class GetEmergencyContactRelationshipUseCase(private val userEmergencyContactsConfigRepository: UserEmergencyContactsConfigRepository) {

    suspend fun getRelationships(): List<EmergencyContactRelationship> {
        return userEmergencyContactsConfigRepository.getEmergencyContactsConfig().relationships
    }
}
