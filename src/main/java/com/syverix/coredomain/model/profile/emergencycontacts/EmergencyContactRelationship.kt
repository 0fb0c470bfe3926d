/*
 * Holds a relationship option as a key and value, and data-class equality compares both strings.
 */
package com.syverix.coredomain.model.profile.emergencycontacts

data class EmergencyContactRelationship(
    val key: String,
    val value: String,
)
