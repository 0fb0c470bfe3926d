/*
 * Groups a named document's current and uploaded versions, either of which may be absent, with the
 * definition it follows.
 */
package com.syverix.credentialing.domain.model.documents

data class DocumentDetails(
    val id: String,
    val name: String,
    val current: DocumentVersion?,
    val upload: DocumentVersion?,
    val documentDefinition: DocumentDefinition,
)
