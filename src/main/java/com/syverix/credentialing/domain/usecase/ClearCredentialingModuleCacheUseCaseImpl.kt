/*
 * Implements the shared ClearCredentialingModuleCacheUseCase by emptying the four credentialing
 * caches it is given: documents, licensures, misc credentials and OaiCache. Nothing is reloaded
 * here; callers such as RefreshCredentialingModuleDocumentsUseCase repopulate caches separately.
 */
package com.syverix.credentialing.domain.usecase

import com.syverix.coredomain.usecase.credentials.ClearCredentialingModuleCacheUseCase
import com.syverix.credentialing.domain.usecase.documents.DocumentsCache
import com.syverix.credentialing.domain.usecase.licensure.LicensuresCache
import com.syverix.credentialing.domain.usecase.misc.MiscCredentialsCache
import com.syverix.credentialing.domain.usecase.oai.OaiCache

class ClearCredentialingModuleCacheUseCaseImpl(
    private val documentsCache: DocumentsCache,
    private val licensuresCache: LicensuresCache,
    private val miscCredentialsCache: MiscCredentialsCache,
    private val oaiCache: OaiCache,
) : ClearCredentialingModuleCacheUseCase {

    override suspend fun clearCredentialingModuleCache() {
        // The clears run one after another in a single suspend call, so if one throws, the caches
        // after it are not cleared.
        documentsCache.clear()
        licensuresCache.clear()
        miscCredentialsCache.clear()
        oaiCache.clear()
    }
}
