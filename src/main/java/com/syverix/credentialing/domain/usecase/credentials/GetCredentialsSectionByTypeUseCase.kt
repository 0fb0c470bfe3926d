/*
 * Picks one credentials section of a requested type out of the full list supplied by
 * GetCredentialsSectionsUseCase.
 */
package com.syverix.credentialing.domain.usecase.credentials

import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.credentialing.domain.model.credentials.CredentialsSection

class GetCredentialsSectionByTypeUseCase(
    private val getCredentialsSectionsUseCase: GetCredentialsSectionsUseCase
) {

    suspend fun getSectionByType(type: CredentialsSectionType): CredentialsSection {
        val sections = getCredentialsSectionsUseCase.getCredentialsSections()
        // first throws NoSuchElementException when no section has this type; if several match, the
        // earliest in list order is returned.
        return sections.first { it.type == type }
    }
}
