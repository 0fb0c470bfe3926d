/*
 * Builds a DocumentsList for a DocumentsListType from a credentials response. Sections are
 * deduplicated by slug and their groups are flattened. The group whose slug maps to the list's
 * credential type is picked. Its credentials are then split into required and optional, mapped by
 * DocumentCredentialMapper and filtered to the type's credential types. An empty result fails.
 */
package com.syverix.credentialing.data.mapper.documents

import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.data.mapper.credentials.CredentialTypeMapper
import com.syverix.credentialing.data.model.credentials.CredentialDto
import com.syverix.credentialing.data.model.credentials.CredentialsGroupDto
import com.syverix.credentialing.data.model.credentials.GetCredentialsResponse
import com.syverix.credentialing.domain.model.documents.DocumentsList

internal class DocumentsListMapper(
    private val credentialTypeMapper: CredentialTypeMapper,
    private val documentCredentialMapper: DocumentCredentialMapper,
) {
    /**
     * first throws NoSuchElementException when no group matches; when several match, the earliest
     * one wins.
     */
    fun List<CredentialsGroupDto>.findGroup(credentialType: CredentialType) =
        first { group ->
            val groupType = group.slug?.let { credentialTypeMapper.toCredentialTypeFromSlug(it) }
            return@first groupType == credentialType
        }

    fun toDocumentsList(
        getCredentialsResponse: GetCredentialsResponse,
        type: DocumentsListType
    ): DocumentsList {
        val credentialsDto = with(getCredentialsResponse) {
            // distinctBy keeps the first section for each slug, so later sections that share a
            // slug, along with their groups, are ignored.
            sections
                .distinctBy { it.slug }
                .flatMap { it.credentialGroups }
                .findGroup(type.credentialType)
                .credentials ?: emptyList()
        }

        return buildDocumentsList(
            credentialsDto = credentialsDto,
            type = type
        )
    }

    fun buildDocumentsList(
        credentialsDto: List<CredentialDto>,
        type: DocumentsListType
    ): DocumentsList {
        // partition puts entries with isOptional true in the first list, which is why optional
        // comes first in the destructuring.
        val (optionalDto, requiredDto) = credentialsDto.partition { it.isOptional }

        val required = requiredDto.mapNotNull { credentialDto ->
            documentCredentialMapper.toDocumentCredential(credentialDto)
        }.filter {
            // Credentials the mapper rejects are already removed before this type filter runs.
            type.credentialTypes.contains(it.credentialType)
        }

        val optional = optionalDto.mapNotNull { credentialDto ->
            documentCredentialMapper.toDocumentCredential(credentialDto)
        }.filter {
            type.credentialTypes.contains(it.credentialType)
        }

        val list = DocumentsList(required, optional)

        // Throws IllegalStateException when both lists are empty, for example when every
        // credential in the group lacks a url.
        check(list.requiredDocuments.isNotEmpty() || list.optionalDocuments.isNotEmpty()) {
            "No supported documents found"
        }

        return list
    }
}
