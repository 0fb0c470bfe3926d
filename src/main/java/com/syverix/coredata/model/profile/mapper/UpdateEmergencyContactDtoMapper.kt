/*
 * Builds the update-contact request body from the domain UpdateEmergencyContact, in the same way
 * as the add mapper: name and phone are copied and only the relationship key is sent.
 */
package com.syverix.coredata.model.profile.mapper

import com.syverix.coredata.model.profile.UpdateEmergencyContactDto
import com.syverix.coredomain.model.profile.emergencycontacts.UpdateEmergencyContact

class UpdateEmergencyContactDtoMapper {

    fun toUpdateEmergencyContactDto(updateEmergencyContact: UpdateEmergencyContact): UpdateEmergencyContactDto {
        return UpdateEmergencyContactDto(
            name = updateEmergencyContact.name,
            phone = updateEmergencyContact.phone,
            relationship = updateEmergencyContact.relationship.key
        )
    }
}
