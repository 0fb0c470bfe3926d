/*
 * Maps the emergency contact config DTO to the domain config. Each relationship DTO becomes a
 * domain EmergencyContactRelationship, and maxContacts is copied unchanged.
 */
package com.syverix.coredata.model.profile.mapper

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactsConfig
import com.syverix.coredata.model.profile.EmergencyContactsConfigDto

class EmergencyContactsConfigMapper {

    fun toEmergencyContactsConfig(dto: EmergencyContactsConfigDto): EmergencyContactsConfig {
        return EmergencyContactsConfig(
            relationships = dto.relationships.map { EmergencyContactRelationship(it.key, it.value)},
            maxContacts = dto.maxContacts
        )
    }
}
