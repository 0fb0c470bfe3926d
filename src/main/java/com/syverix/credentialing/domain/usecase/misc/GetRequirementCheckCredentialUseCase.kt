/*
 * Returns the requirement-check credential of a given type, asking the repository only when the
 * shared cache has no entry for that type.
 */
package com.syverix.credentialing.domain.usecase.misc

import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.domain.model.credentials.RequirementCheckCredential
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository

class GetRequirementCheckCredentialUseCase(
    private val cache: MiscCredentialsCache,
    private val repository: MiscCredentialsRepository,
) {
    suspend fun getRequirementCheckCredential(type: RequirementCheckCredentialType): RequirementCheckCredential {
        // The cache holds its mutex while this fetch runs, so concurrent callers asking for a
        // missing type trigger one repository call.
        return cache.getOrSetRequirementCheckCredential(type) {
            repository.getRequirementCheckCredential(type)
        }
    }
}
