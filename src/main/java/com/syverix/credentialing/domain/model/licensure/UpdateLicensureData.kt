/*
 * Carries the values for updating one user license, identified by userLicenseId and licensureType;
 * every other field may be null.
 */
package com.syverix.credentialing.domain.model.licensure

import java.time.LocalDate

data class UpdateLicensureData(
    val licensureType: LicensureType,
    val userLicenseId: String,
    val dob: LocalDate?,
    val city: String?,
    val street: String?,
    val stateId: String?,
    val atpJuristictionId: String?,
    val zip: String?,
    val licenseNumber: String?,
    val ssn: String?
)
