/*
 * Describes one licensure by its name, type, status and expiry date, plus optional validation
 * data, lookup and ATP definitions, required inputs and identifiers.
 */
package com.syverix.credentialing.data.model.licensure

import com.syverix.credentialing.data.model.credentials.CredentialStatusDto

import java.time.LocalDate

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only name, type, status and expiresOn are non-null in Kotlin; every other property is nullable,
 * so callers must check those before use.
 */
data class LicensureInfoDto (
    @c_2("name") val name: String,
    @c_2("licensure_type") val type: LicensureTypeDto,
    @c_2("status") val status: CredentialStatusDto,
    @c_2("expires_on") val expiresOn: LocalDate,
    @c_2("license_validation_data") val licenseValidationData: LicenseValidationDataDto?,
    @c_2("lookup_definition") val lookupDefinition: LookupDefinitionDto?,
    @c_2("atp_definition") val atpDefinition: AtpDefinitionDto?,
    @c_2("required_validation_data") val requiredValidationData: List<RequiredValidationDataInputDto>?,
    @c_2("user_license_id") val userLicenseId: String?,
    @c_2("license_definition_id") val licenseDefinitionId: String?,
    @c_2("jurisdiction") val jurisdiction: String?,
    @c_2("description") val description: String?
)
