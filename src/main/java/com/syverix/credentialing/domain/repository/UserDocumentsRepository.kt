/*
 * Declares suspend calls that read a document's text or details by url, list documents by type,
 * and upload files for a document definition.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.model.documents.DocumentsList
import java.io.IOException

interface UserDocumentsRepository {
    /**
     * Only this call declares IOException, so Java callers must catch it.
     */
    @Throws(IOException::class)
    suspend fun readDocumentText(url: String): String
    suspend fun getDocumentsList(type: DocumentsListType): DocumentsList
    suspend fun uploadDocumentFiles(
        documentDefinitionId: String,
        files: List<String>,
        deleteUploadedFiles: Boolean
    )

    suspend fun getDocumentDetails(url: String): DocumentDetails
}
