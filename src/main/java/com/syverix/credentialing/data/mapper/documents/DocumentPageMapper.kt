/*
 * Converts a page DTO into a DocumentPage, returning null when the url or preview is missing so
 * that mapNotNull callers drop it.
 */
package com.syverix.credentialing.data.mapper.documents

import com.syverix.credentialing.data.model.documents.DocumentPageDto
import com.syverix.credentialing.domain.model.documents.DocumentPage

class DocumentPageMapper {
    fun toDocumentPage(documentPageDto: DocumentPageDto): DocumentPage? {
        return DocumentPage(
            url = documentPageDto.url ?: return null,
            preview = documentPageDto.preview ?: return null
        )
    }
}
