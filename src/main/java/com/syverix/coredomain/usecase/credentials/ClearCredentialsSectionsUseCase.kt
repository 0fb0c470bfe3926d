/*
 * Declares one suspend operation, with no result, that clears credentials sections.
 */
package com.syverix.coredomain.usecase.credentials

interface ClearCredentialsSectionsUseCase {
    suspend fun clearCredentialsSections()
}
