/*
 * Maps two server enums, group slugs and credential types, onto the shared domain CredentialType.
 * Section item mapping and the requirement check lookup both use the slug variant.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.credentialing.data.model.credentials.CredentialGroupSlugDto
import com.syverix.credentialing.data.model.credentials.CredentialTypeDto

internal class CredentialTypeMapper {

    /**
     * Covers licensure and facility_addons, which the credential type enum lacks, so only this
     * variant can yield LICENSURE or FACILITY_ADD_ONS.
     */
    fun toCredentialTypeFromSlug(credentialGroupSlugDto: CredentialGroupSlugDto): CredentialType? {
        return when (credentialGroupSlugDto) {
            CredentialGroupSlugDto.drug_screen -> CredentialType.DRUG_SCREEN
            CredentialGroupSlugDto.background_check -> CredentialType.BACKGROUND_CHECK
            CredentialGroupSlugDto.hep_b -> CredentialType.HEP_B
            CredentialGroupSlugDto.w9 -> CredentialType.W9
            CredentialGroupSlugDto.documents -> CredentialType.DOCUMENTS
            CredentialGroupSlugDto.licensure -> CredentialType.LICENSURE
            CredentialGroupSlugDto.oai -> CredentialType.OAI
            CredentialGroupSlugDto.facility_addons -> CredentialType.FACILITY_ADD_ONS
            CredentialGroupSlugDto.assessments -> CredentialType.ASSESSMENTS
        }
    }

    /**
     * The singular document and assessment constants map to the plural DOCUMENTS and ASSESSMENTS,
     * the same values the slug variant gives for documents and assessments groups.
     */
    fun toCredentialTypeFromDto(credentialTypeDto: CredentialTypeDto): CredentialType {
        return when (credentialTypeDto) {
            CredentialTypeDto.drug_screen -> CredentialType.DRUG_SCREEN
            CredentialTypeDto.background_check -> CredentialType.BACKGROUND_CHECK
            CredentialTypeDto.hep_b -> CredentialType.HEP_B
            CredentialTypeDto.w9 -> CredentialType.W9
            CredentialTypeDto.document -> CredentialType.DOCUMENTS
            CredentialTypeDto.oai -> CredentialType.OAI
            CredentialTypeDto.assessment -> CredentialType.ASSESSMENTS
        }
    }
}
