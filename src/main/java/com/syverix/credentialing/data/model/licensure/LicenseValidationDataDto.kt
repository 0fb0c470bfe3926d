/*
 * Carries a person's identity, address and license details as optional JSON fields, with the birth
 * date as a LocalDate.
 */
package com.syverix.credentialing.data.model.licensure

import java.time.LocalDate

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 strings set the JSON keys, not the property names, so properties can be renamed without
 * changing the wire format.
 */
data class LicenseValidationDataDto (
    @c_2("id") val id: String?,
    @c_2("city") val city: String?,
    @c_2("dob") val dob: LocalDate?,
    @c_2("email") val email: String?,
    @c_2("first_name") val firstName: String?,
    @c_2("jurisdiction") val jurisdiction: String?,
    @c_2("last_name") val lastName: String?,
    @c_2("license_number") val licenseNumber: String?,
    @c_2("state_abbreviation") val stateAbbreviation: String?,
    @c_2("state_full") val stateFull: String?,
    @c_2("street") val street: String?,
    @c_2("zip") val zip: String?
)
