/*
 * Uploads files for one document definition, then drops all cached document data and refreshes the
 * credentials sections so later reads reflect the upload.
 */
package com.syverix.credentialing.domain.usecase.documents

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.UserDocumentsRepository

class UploadDocumentsUseCase(
    private val documentsCache: DocumentsCache,
    private val documentsRepository: UserDocumentsRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
) {

    suspend fun uploadDocuments(
        documentDefinitionId: String,
        files: List<String>,
        deleteUploadedFiles: Boolean,
    ) {
        documentsRepository.uploadDocumentFiles(
            documentDefinitionId = documentDefinitionId,
            files = files,
            deleteUploadedFiles = deleteUploadedFiles,
        )
        // Runs only after the upload returns; if the upload throws, the cache and sections are
        // left untouched, and clearing earlier could let readers refill the cache with pre-upload
        // data.
        documentsCache.clear()
        refreshCredentialsSectionsUseCase.refreshCredentialsSections()
    }
}
