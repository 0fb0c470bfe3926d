package com.syverix.coredomain.repository.profile

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactsConfig

/**
 * Repository for emergency contacts config related operations.
 */
interface UserEmergencyContactsConfigRepository {
    // Emergency Contact Config
    suspend fun getEmergencyContactsConfig(): EmergencyContactsConfig
}
