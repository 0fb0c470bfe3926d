/*
 * Builds a DocumentDefinition from its DTO's id and upload instructions, with a default page
 * limit.
 */
package com.syverix.credentialing.data.mapper.documents

import com.syverix.credentialing.data.model.documents.DocumentDefinitionDto
import com.syverix.credentialing.domain.model.documents.DocumentDefinition

class DocumentDefinitionMapper {
    fun toDocumentDefinition(documentDefinitionDto: DocumentDefinitionDto): DocumentDefinition {
        return with(documentDefinitionDto) {
            // A missing maxPages becomes 5, while any explicit value, even 0, is kept as is.
            DocumentDefinition(
                id,
                uploadInstructions,
                maxPages ?: 5
            )
        }
    }
}
