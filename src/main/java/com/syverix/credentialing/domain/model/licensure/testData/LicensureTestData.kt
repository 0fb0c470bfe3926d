package com.syverix.credentialing.domain.model.licensure.testData

import com.syverix.credentialing.domain.model.credentials.testData.completedStatus
import com.syverix.credentialing.domain.model.credentials.testData.invalidStatus
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.LicensureType
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput

import java.time.LocalDate

/**
 * Key is the id followed by userState, "license-id" plus "TX", and it must stay consistent if
 * either changes.
 */
fun buildLicensureInfo() = LicensureInfo(
    key = "license-idTX",
    id = "license-id",
    name = "CNA TX : this is another long name for the purpose of testing",
    status = completedStatus(),
    type = LicensureType.license,
    userState = "TX",
    lastUpdated = LocalDate.of(2022, 10, 15),
    info = buildLicenseValidationData(),
    requiredInput = listOf(RequiredValidationDataInput.licenseNumber),
    lookupDefinition = buildLookupDefinition(),
    atpDefinition = buildAtpDefinition(),
    description = "description",
    alertMessage = null
)

/**
 * Same as buildLicensureInfo except for the invalid status and a non-null alert message, so tests
 * can compare the two.
 */
fun buildInvalidLicensureInfo() = LicensureInfo(
    key = "license-idTX",
    id = "license-id",
    name = "CNA TX : this is another long name for the purpose of testing",
    status = invalidStatus(),
    type = LicensureType.license,
    userState = "TX",
    lastUpdated = LocalDate.of(2022, 10, 15),
    info = buildLicenseValidationData(),
    requiredInput = listOf(RequiredValidationDataInput.licenseNumber),
    lookupDefinition = buildLookupDefinition(),
    atpDefinition = buildAtpDefinition(),
    description = "description",
    alertMessage = "Invalid license"
)
