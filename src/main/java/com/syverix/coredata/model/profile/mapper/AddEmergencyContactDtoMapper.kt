/*
 * Builds the add-contact request body from the domain AddEmergencyContact. Name and phone are
 * copied, and the relationship is reduced to its key, so its readable value is never sent.
 */
package com.syverix.coredata.model.profile.mapper

import com.syverix.coredata.model.profile.AddEmergencyContactDto
import com.syverix.coredomain.model.profile.emergencycontacts.AddEmergencyContact

class AddEmergencyContactDtoMapper {

    fun toAddEmergencyContactDto(addEmergencyContact: AddEmergencyContact): AddEmergencyContactDto {
        return AddEmergencyContactDto(
            name = addEmergencyContact.name,
            phone = addEmergencyContact.phone,
            relationship = addEmergencyContact.relationship.key
        )
    }
}
