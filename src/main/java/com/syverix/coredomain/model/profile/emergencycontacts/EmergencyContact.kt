/*
 * Holds a stored emergency contact, with the fields of AddEmergencyContact plus a string id.
 */
package com.syverix.coredomain.model.profile.emergencycontacts

data class EmergencyContact(
    val id: String,
    val name: String,
    val phone: String,
    val relationship: EmergencyContactRelationship,
)
