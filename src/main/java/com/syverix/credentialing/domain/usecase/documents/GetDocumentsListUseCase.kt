/*
 * Called as a function with a list type, returns that documents list, loading it from the
 * repository on first use and from DocumentsCache afterwards until the cache is cleared.
 */
package com.syverix.credentialing.domain.usecase.documents

import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.domain.model.documents.DocumentsList
import com.syverix.credentialing.domain.repository.UserDocumentsRepository

class GetDocumentsListUseCase(
    private val cache: DocumentsCache,
    private val documentsRepository: UserDocumentsRepository,
) {

    suspend operator fun invoke(type: DocumentsListType): DocumentsList =
        cache.getOrSetDocumentsList(type) {
            documentsRepository.getDocumentsList(type)
        }
}
