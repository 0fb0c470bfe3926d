/*
 * Assembles DocumentDetails from a DocumentDto. The id and name come from its document definition.
 * The current and upload versions each go through DocumentVersionMapper, which also receives the
 * whole DTO so that it can rebuild the definition for each version.
 */
package com.syverix.credentialing.data.mapper.documents

import com.syverix.credentialing.data.model.documents.DocumentDto
import com.syverix.credentialing.data.model.documents.DocumentVersionDto
import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.model.documents.DocumentVersion

internal class DocumentDetailsMapper(
    private val documentVersionMapper: DocumentVersionMapper,
    private val documentDefinitionMapper: DocumentDefinitionMapper
) {
    fun toDocumentDetails(documentDto: DocumentDto): DocumentDetails {
        val currentVersion = documentDto.current.toDocumentVersion(documentDto)
        val upload = documentDto.upload.toDocumentVersion(documentDto)
        return DocumentDetails(
            id = documentDto.documentDefinition.id,
            name = documentDto.documentDefinition.name,
            current = currentVersion,
            upload = upload,
            documentDefinition = documentDefinitionMapper.toDocumentDefinition(documentDto.documentDefinition)

        )
    }

    /**
     * Extension on a nullable receiver. A missing version, or one the version mapper rejects (for
     * example one with no pages), is stored as null in DocumentDetails.
     */
    fun DocumentVersionDto?.toDocumentVersion(documentDto: DocumentDto): DocumentVersion? =
        this?.let { documentVersionMapper.toDocumentVersion(documentDto, it) }
}
