/*
 * Holds the validation fields sent in a put request, all optional, including dob as a LocalDate
 * and the ssn.
 */
package com.syverix.credentialing.data.model.licensure

import java.time.LocalDate

import com.google.gson.annotations.SerializedName as c_2

/**
 * jurisdictionAtpId is written under the key jurisdiction_atp.
 */
data class PutLicenseValidationData
    (
    @c_2("dob") val dob: LocalDate?,
    @c_2("city") val city: String?,
    @c_2("street") val street: String?,
    @c_2("state_id") val stateId: String?,
    @c_2("zip") val zip: String?,
    @c_2("license_number") val licenseNumber: String?,
    @c_2("ssn") val ssn: String?,
    @c_2("jurisdiction_atp") val jurisdictionAtpId: String?
)
