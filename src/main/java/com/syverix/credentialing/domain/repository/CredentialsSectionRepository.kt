/*
 * Declares one suspend call that loads a list of CredentialsSection values.
 */
package com.syverix.credentialing.domain.repository

import com.syverix.credentialing.domain.model.credentials.CredentialsSection

interface CredentialsSectionRepository {
    suspend fun getCredentialsSections(): List<CredentialsSection>
}
