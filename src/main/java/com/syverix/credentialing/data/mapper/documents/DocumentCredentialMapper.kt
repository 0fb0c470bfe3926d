/*
 * Turns a CredentialDto into a DocumentCredential, or null when the url, type or status is missing
 * or the injected mappers cannot map them. An assessment link is added only under certain
 * conditions.
 */
package com.syverix.credentialing.data.mapper.documents

import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper
import com.syverix.credentialing.data.mapper.credentials.CredentialTypeMapper
import com.syverix.credentialing.data.model.credentials.CredentialDto
import com.syverix.credentialing.domain.model.documents.DocumentCredential

internal class DocumentCredentialMapper(
    private val credentialTypeMapper: CredentialTypeMapper,
    private val credentialStatusMapper: CredentialStatusMapper,
) {
    fun toDocumentCredential(credentialDto: CredentialDto): DocumentCredential? {
        val name = credentialDto.name
        val description = credentialDto.description
        val directUrl = credentialDto.url ?: return null
        val credentialType = credentialDto.type?.let { credentialTypeMapper.toCredentialTypeFromDto(it) } ?: return null
        // Status can end the mapping in two ways: a null DTO status returns early, and so does a
        // null result from the status mapper.
        val status = credentialStatusMapper.toCredentialStatus(credentialDto.status ?: return null) ?: return null

        // The assessment url is set only for an assessment credential whose status is not success
        // and whose status action is enabled. Any failed takeIf makes it null, which leaves the
        // credential in place rather than dropping it.
        val assessmentUrl = credentialDto
            .takeIf { it.isAssessment }
            ?.takeIf { it.isStatusNotSuccess }
            ?.status
            ?.action
            ?.takeIf { it.isEnabled }
            ?.url

        return DocumentCredential(
            name,
            description,
            status,
            credentialType,
            directUrl,
            assessmentUrl,
        )
    }
}
