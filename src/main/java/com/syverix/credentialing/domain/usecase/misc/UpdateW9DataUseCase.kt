/*
 * Submits W9 data to the repository, then clears the misc credentials cache and refreshes the
 * credentials sections.
 */
package com.syverix.credentialing.domain.usecase.misc

import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.model.w9.W9Data
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository

class UpdateW9DataUseCase(
    private val repository: MiscCredentialsRepository,
    private val miscCredentialsCache: MiscCredentialsCache,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
) {
    suspend fun updateW9Data(data: W9Data) {
        repository.submitW9Data(data)
        // These steps run only after submitW9Data returns; if it throws, neither the cache clear
        // nor the refresh happens.
        miscCredentialsCache.clear()
        refreshCredentialsSectionsUseCase.refreshCredentialsSections()
    }
}
