package com.syverix.coredomain.model.profile.emergencycontacts.testData

import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContact
import com.syverix.coredomain.model.profile.emergencycontacts.EmergencyContactRelationship

/**
 * Sample emergency contact.
 */
fun sampleEmergencyContact(): EmergencyContact = EmergencyContact(
    id = "1",
    name = "Alex Rivera",
    phone = "5550100123",
    relationship = EmergencyContactRelationship(
        key = "SPOUSE_PARTNER",
        value = "Spouse/Partner"
    )
)
