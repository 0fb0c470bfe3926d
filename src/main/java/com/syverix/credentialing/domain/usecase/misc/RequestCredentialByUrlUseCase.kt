/*
 * Submits a W9 URL, then empties the misc credentials cache and refreshes credential sections so
 * later reads load current data.
 */
package com.syverix.credentialing.domain.usecase.misc

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository

class RequestCredentialByUrlUseCase(
    private val repository: MiscCredentialsRepository,
    private val miscCredentialsCache: MiscCredentialsCache,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
) {
    suspend operator fun invoke(url: String) {
        repository.submitW9Url(url)
        // Clearing comes only after the submit returns, so a failed submit leaves the cache as it
        // was.
        miscCredentialsCache.clear()
        refreshCredentialsSectionsUseCase.refreshCredentialsSections()
    }
}
