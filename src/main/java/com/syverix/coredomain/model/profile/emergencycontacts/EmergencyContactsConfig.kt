/*
 * Holds the relationship options and a contact limit, though nothing in this class enforces
 * maxContacts.
 */
package com.syverix.coredomain.model.profile.emergencycontacts

data class EmergencyContactsConfig(
    val relationships: List<EmergencyContactRelationship>,
    val maxContacts: Int,
)
