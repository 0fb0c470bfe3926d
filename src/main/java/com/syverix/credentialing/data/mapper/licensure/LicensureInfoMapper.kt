/*
 * Builds the domain LicensureInfo from its DTO, handing each nested part to one of six injected
 * mappers and copying the remaining fields. The id prefers the user license id over the license
 * definition id, and when both are null no LicensureInfo is produced.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper
import com.syverix.credentialing.data.model.licensure.LicensureInfoDto
import com.syverix.credentialing.domain.model.licensure.LicensureInfo

internal class LicensureInfoMapper(
    private val requiredValidationDataInputMapper: RequiredValidationDataInputMapper,
    private val credentialStatusMapper: CredentialStatusMapper,
    private val licenseValidationDataMapper: LicenseValidationDataMapper,
    private val locapDefinitionMapper: LookupDefinitionMapper,
    private val atpDefinitionMapper: AtpDefinitionMapper,
    private val licensureTypeMapper: LicensureTypeMapper,
) {
    fun toLicensureInfo(licensureInfoDto: LicensureInfoDto): LicensureInfo? =
        (licensureInfoDto.userLicenseId ?: licensureInfoDto.licenseDefinitionId)
            .let { targetId ->

                val id = "$targetId${licensureInfoDto.jurisdiction}"

                // If both ids are null, return@let ends the let block with null, so the function
                // returns null before anything is built. Otherwise a blank description is stored
                // as null, and rejection notes are read straight from the status DTO.
                LicensureInfo(
                    id = id,
                    userLicenseId = licensureInfoDto.userLicenseId
                        ?: licensureInfoDto.licenseDefinitionId
                        ?: return@let null,
                    expiresOn = licensureInfoDto.expiresOn,
                    requiredValidationData = licensureInfoDto.requiredValidationData.orEmpty()
                        .map { requiredValidationDataInputMapper.toRequiredValidationDataInput(it) },
                    status = credentialStatusMapper.toCredentialStatus(licensureInfoDto.status),
                    name = licensureInfoDto.name,
                    validationData = licensureInfoDto.licenseValidationData?.let {
                        // Validation data and the ATP definition stay null both when the DTO part
                        // is missing and when their mapper returns null for it, such as for a
                        // missing id or a missing multi-state list.
                        licenseValidationDataMapper.toLicenseValidationData(
                            it
                        )
                    },
                    type = licensureTypeMapper.toLicensureType(licensureInfoDto.type),
                    lookupDefinition = licensureInfoDto.lookupDefinition?.let {
                        locapDefinitionMapper.toLookupDefinition(
                            it
                        )
                    },
                    atpDefinition = licensureInfoDto.atpDefinition?.let {
                        atpDefinitionMapper.toAtpDefinition(
                            it
                        )
                    },
                    jurisdiction = licensureInfoDto.jurisdiction.orEmpty(),
                    rejectionNotes = licensureInfoDto.status.rejectionNotes,
                    description = licensureInfoDto.description?.takeIf { it.isNotBlank() }
                )
            }
}
