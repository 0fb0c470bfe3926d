/*
 * Has the same fields as AddEmergencyContact in a separate type that carries no id.
 */
package com.syverix.coredomain.model.profile.emergencycontacts

data class UpdateEmergencyContact(
    val name: String,
    val phone: String,
    val relationship: EmergencyContactRelationship,
)
