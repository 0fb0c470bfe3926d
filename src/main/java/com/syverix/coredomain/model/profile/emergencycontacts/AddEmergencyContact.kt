/*
 * Holds the name, phone and relationship for a new emergency contact, with no id yet.
 */
package com.syverix.coredomain.model.profile.emergencycontacts

data class AddEmergencyContact(
    val name: String,
    val phone: String,
    val relationship: EmergencyContactRelationship,
)
