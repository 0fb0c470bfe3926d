/*
 * Translates a section slug DTO into the domain CredentialsSectionType; CredentialSectionMapper
 * uses the result to spot the professional info section.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.credentialing.data.model.credentials.CredentialsSectionSlugDto

internal class CredentialsSectionTypeMapper {

    fun toCredentialsSectionType(credentialsSectionSlugDto: CredentialsSectionSlugDto): CredentialsSectionType {
        // There is no else branch, so each new slug constant must get a mapping here.
        return when(credentialsSectionSlugDto) {
            CredentialsSectionSlugDto.professional_info -> CredentialsSectionType.PROFESSIONAL_INFO
            CredentialsSectionSlugDto.facility_addons -> CredentialsSectionType.FACILITY_ADDONS
            CredentialsSectionSlugDto.assessments -> CredentialsSectionType.ASSESSMENTS
        }
    }
}
