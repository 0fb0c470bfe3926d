/*
 * Maps one document version into a DocumentVersion by combining the page, status, action and
 * definition mappers. DocumentDetailsMapper calls it for the current and the upload version.
 */
package com.syverix.credentialing.data.mapper.documents

import com.syverix.credentialing.data.mapper.credentials.CredentialActionMapper
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper
import com.syverix.credentialing.data.model.documents.DocumentDto
import com.syverix.credentialing.data.model.documents.DocumentVersionDto
import com.syverix.credentialing.domain.model.documents.DocumentVersion

internal class DocumentVersionMapper(
    private val documentPageMapper: DocumentPageMapper,
    private val credentialStatusMapper: CredentialStatusMapper,
    private val credentialActionMapper: CredentialActionMapper,
    private val documentDefinitionMapper: DocumentDefinitionMapper
) {
    fun toDocumentVersion(documentDto: DocumentDto, documentVersionDto: DocumentVersionDto): DocumentVersion? {
        // A version with null or empty pages is discarded. Pages are then filtered by
        // DocumentPageMapper, so a version whose pages all lack a url or preview is still
        // returned, with an empty page list.
        if(documentVersionDto.pages.isNullOrEmpty()) return null
        // The status mapper's nullable result is stored as is here, unlike
        // DocumentCredentialMapper, which discards such entries. The action is mapped only when
        // summary.action is present.
        return DocumentVersion(
            id = documentVersionDto.id,
            pages = documentVersionDto.pages.mapNotNull { documentPageMapper.toDocumentPage(it) },
            summary = credentialStatusMapper.toCredentialStatus(documentVersionDto.summary),
            validatedOn = documentVersionDto.validatedOn,
            expiresOn = documentVersionDto.expiresOn,
            action = documentVersionDto.summary.action?.let { credentialActionMapper.toCredentialAction(it) },
            documentDefinition = documentDefinitionMapper.toDocumentDefinition(documentDto.documentDefinition),
            rejectionNote = documentVersionDto.notes
        )
    }
}
