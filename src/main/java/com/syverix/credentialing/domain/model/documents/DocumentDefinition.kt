/*
 * Describes a document type by its id, its optional upload instructions and its expected page
 * count.
 */
package com.syverix.credentialing.domain.model.documents

data class DocumentDefinition(
    val id: String,
    val uploadInstructions: String?,
    val pageCount: Int,
)
