/*
 * Returns the details for a document URL, loading them from the repository on first request and
 * serving them from DocumentsCache until that cache is cleared.
 */
package com.syverix.credentialing.domain.usecase.documents

import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.repository.UserDocumentsRepository

class GetDocumentDetailsUseCase(
    private val cache: DocumentsCache,
    private val documentsRepository: UserDocumentsRepository,
) {

    suspend fun getDocumentDetails(url: String): DocumentDetails =
        cache.getOrSetDocumentDetails(url) {
            documentsRepository.getDocumentDetails(url)
        }
}
