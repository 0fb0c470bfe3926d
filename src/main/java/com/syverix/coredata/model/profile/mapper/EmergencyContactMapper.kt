/*
 * Converts an emergency contact DTO into the domain EmergencyContact, copying the id, name and
 * phone and rebuilding the relationship from two flat fields.
 */
package com.syverix.coredata.model.profile.mapper

import com.syverix.coredata.model.profile.EmergencyContactDto
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship

class EmergencyContactMapper {

    fun toEmergencyContact(dto: EmergencyContactDto): EmergencyContact {
        return EmergencyContact(
            id = dto.id,
            name = dto.name,
            phone = dto.phone,
            relationship = EmergencyContactRelationship(
                key = dto.relationship,
                value = dto.relationshipReadable
            )
        )
    }
}
