/*
 * Turns a section's credential groups into domain section items, using CredentialTypeMapper for
 * the group slug and CredentialStatusMapper for the optional status.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.credentialing.data.model.credentials.CredentialActionTypeDto
import com.syverix.credentialing.data.model.credentials.CredentialsGroupDto
import com.syverix.credentialing.domain.model.credentials.CredentialsSectionItem

internal class CredentialsSectionItemMapper(
    private val credentialsTypeMapper: CredentialTypeMapper,
    private val credentialStatusMapper: CredentialStatusMapper
) {

    fun toSectionItems(credentialGroupsDto: List<CredentialsGroupDto>): List<CredentialsSectionItem> {
        // Keeps the input order and drops the groups that toSectionItem rejects, so the result can
        // be shorter than the input, or empty.
        return credentialGroupsDto.mapNotNull { group ->
            toSectionItem(group)
        }
    }

    fun toSectionItem(credentialsGroupDto: CredentialsGroupDto): CredentialsSectionItem? {
        // Returns null when the slug is missing. hasRequirementCheck looks only at the first
        // credential: no credentials or no status gives false, a missing or webview action gives
        // true, and requestUpload gives false.
        return CredentialsSectionItem(
            name = credentialsGroupDto.name,
            type = credentialsTypeMapper.toCredentialTypeFromSlug(credentialsGroupDto.slug ?: return null) ?: return null,
            status = credentialsGroupDto.status?.let { credentialStatusDto ->
                credentialStatusMapper.toCredentialStatus(credentialStatusDto)
            },
            // A credential whose action is an upload is filled in the app's own form instead.
            hasRequirementCheck = credentialsGroupDto.credentials?.firstOrNull()?.status
                ?.let { it.action?.type != CredentialActionTypeDto.requestUpload } ?: false
        )
    }
}
