/*
 * Declares one suspend operation, with no result, that refreshes credentials sections.
 */
package com.syverix.coredomain.usecase.credentials

interface RefreshCredentialsSectionsUseCase {
    suspend fun refreshCredentialsSections()
}
