/*
 * Reads a document's full text by URL through the documents repository, bypassing DocumentsCache;
 * an IOException from the read reaches the caller.
 */
package com.syverix.credentialing.domain.usecase.documents

import com.syverix.credentialing.domain.repository.UserDocumentsRepository
import java.io.IOException

class DownloadDocumentUseCase(
    private val documentsRepository: UserDocumentsRepository,
) {

    @Throws(IOException::class)
    suspend fun downloadDocument(url: String): String =
        documentsRepository.readDocumentText(url)
}
