/*
 * Supplies credential sections by fetching raw credentials from the core API and converting them
 * with the section mapper; nothing is cached, so each call issues a fresh API request.
 */
package com.syverix.credentialing.data.repository

import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.data.mapper.credentials.CredentialSectionMapper
import com.syverix.credentialing.domain.model.credentials.CredentialsSection
import com.syverix.credentialing.domain.repository.CredentialsSectionRepository

internal class CredentialsSectionRepositoryImpl(
    private val credentialsApi: CoreCredentialsApi,
    private val credentialSectionMapper: CredentialSectionMapper
) : CredentialsSectionRepository {

    /**
     * Errors from the API call or the mapper propagate to the caller unchanged.
     */
    override suspend fun getCredentialsSections(): List<CredentialsSection> =
        credentialSectionMapper.toCredentialsSections(credentialsApi.getCredentials())
}
