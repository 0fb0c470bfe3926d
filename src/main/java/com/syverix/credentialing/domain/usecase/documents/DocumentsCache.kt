/*
 * Memoizes document lists by list type and document details by URL, so each is fetched once until
 * clear empties both maps. Each map has its own mutex held across the loader call, so concurrent
 * requests for the same key wait and reuse the first result instead of loading twice.
 */
package com.syverix.credentialing.domain.usecase.documents

import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.credentialing.domain.model.documents.DocumentDetails
import com.syverix.credentialing.domain.model.documents.DocumentsList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class DocumentsCache {

    private val documentsList = ConcurrentHashMap<DocumentsListType, DocumentsList>()
    private val documentsListMutex = Mutex()

    private val documentDetails = ConcurrentHashMap<String, DocumentDetails>()
    private val documentDetailsMutex = Mutex()

    internal suspend fun clear() {
        documentDetailsMutex.withLock {
            documentDetails.clear()
        }

        documentsListMutex.withLock {
            documentsList.clear()
        }
    }

    internal suspend fun getOrSetDocumentDetails(
        url: String,
        set: suspend () -> DocumentDetails,
    ): DocumentDetails = documentDetailsMutex.withLock {
        // If the loader throws, nothing is stored and the next call retries; holding the lock also
        // serializes loads for different URLs.
        documentDetails[url] ?: set().also {
            documentDetails[url] = it
        }
    }

    internal suspend fun getOrSetDocumentsList(
        type: DocumentsListType,
        set: suspend () -> DocumentsList,
    ): DocumentsList = documentsListMutex.withLock {
        documentsList[type] ?: set().also {
            documentsList[type] = it
        }
    }
}
