/*
 * Builds two LicensureInfo fixtures describing the same Texas license, one completed and one
 * invalid. Each call builds its nested fixtures from the sibling builders, so validation data and
 * the lookup and ATP definitions come out equal in both. Only status and rejectionNotes differ:
 * rejectionNotes is null for the completed one and holds a note for the invalid one.
 */
package com.syverix.credentialing.domain.model.licensure.testData

import com.syverix.credentialing.domain.model.credentials.testData.completedStatus
import com.syverix.credentialing.domain.model.credentials.testData.invalidStatus
import com.syverix.credentialing.domain.model.licensure.LicensureInfo
import com.syverix.credentialing.domain.model.licensure.LicensureType
import com.syverix.credentialing.domain.model.licensure.RequiredValidationDataInput

import java.time.LocalDate

/**
 * id is the userLicenseId followed by the jurisdiction, "license-id" plus "TX", and it must stay
 * consistent if either changes.
 */
fun buildLicensureInfo() = LicensureInfo(
    id = "license-idTX",
    userLicenseId = "license-id",
    name = "CNA TX : this is another long name for the purpose of testing",
    status = completedStatus(),
    type = LicensureType.license,
    jurisdiction = "TX",
    expiresOn = LocalDate.of(2022, 10, 15),
    validationData = buildLicenseValidationData(),
    requiredValidationData = listOf(RequiredValidationDataInput.licenseNumber),
    lookupDefinition = buildLookupDefinition(),
    atpDefinition = buildAtpDefinition(),
    description = "description",
    rejectionNotes = null
)

/**
 * Matches buildLicensureInfo field for field except status and rejectionNotes. A change to any
 * shared field, including the id rule noted above, must be made in both builders to keep them
 * describing one license.
 */
fun buildInvalidLicensureInfo() = LicensureInfo(
    id = "license-idTX",
    userLicenseId = "license-id",
    name = "CNA TX : this is another long name for the purpose of testing",
    status = invalidStatus(),
    type = LicensureType.license,
    jurisdiction = "TX",
    expiresOn = LocalDate.of(2022, 10, 15),
    validationData = buildLicenseValidationData(),
    requiredValidationData = listOf(RequiredValidationDataInput.licenseNumber),
    lookupDefinition = buildLookupDefinition(),
    atpDefinition = buildAtpDefinition(),
    description = "description",
    rejectionNotes = "Invalid license"
)
