package com.syverix.credentialing.domain.model.documents

/**
 * A model containing all credentials requiring a document
 */
data class DocumentsList(
    val requiredDocuments: List<DocumentCredential>,
    val optionalDocuments: List<DocumentCredential>,
)
