/*
 * Carries the personal and address details used to validate a license; every field except id may
 * be null.
 */
package com.syverix.credentialing.domain.model.licensure

import java.time.LocalDate

data class LicenseValidationData(
    val id: String,
    val city: String?,
    val dob: LocalDate?,
    val email: String?,
    val firstName: String?,
    val jurisdiction: String?,
    val lastName: String?,
    val licenseNumber: String?,
    val stateAbbreviation: String?,
    val stateFull: String?,
    val street: String?,
    val zip: String?
)
