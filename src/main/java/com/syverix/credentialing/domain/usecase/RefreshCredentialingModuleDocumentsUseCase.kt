/*
 * Used as a suspend refresh step that touches two caches, with UserLicensuresRepository as the
 * only data source for the reload.
 */
package com.syverix.credentialing.domain.usecase

import com.syverix.credentialing.domain.repository.UserLicensuresRepository
import com.syverix.credentialing.domain.usecase.documents.DocumentsCache
import com.syverix.credentialing.domain.usecase.licensure.LicensuresCache

/**
 * Clears the cached documents and reloads the cached licensures of the CredentialingModule.
 */
class RefreshCredentialingModuleDocumentsUseCase(
    private val documentsCache: DocumentsCache,
    private val licensuresCache: LicensuresCache,
    private val licensuresRepository: UserLicensuresRepository
) {

    suspend fun refreshDocuments() {
        // Documents are cleared before the licensure reload starts, so if the reload fails the
        // document cache is still left empty.
        documentsCache.clear()
        // The repository call is passed inside a lambda rather than as its result, so
        // LicensuresCache.setLicensures decides when it runs.
        licensuresCache.setLicensures { licensuresRepository.getLicensures() }
    }
}
