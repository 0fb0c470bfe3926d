/*
 * Records Hep B vaccination status with a signature: it reads the HEP_B requirement-check
 * credential, posts the form to that credential's action URL, then clears the misc cache and
 * refreshes credential sections.
 */
package com.syverix.credentialing.domain.usecase.misc

import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.coredomain.usecase.credentials.RefreshCredentialsSectionsUseCase
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository

class SubmitHepBStatusUseCase(
    private val miscCredentialsCache: MiscCredentialsCache,
    private val getRequirementCheckCredentialUseCase: GetRequirementCheckCredentialUseCase,
    private val credentialsRepository: MiscCredentialsRepository,
    private val refreshCredentialsSectionsUseCase: RefreshCredentialsSectionsUseCase,
) {
    suspend operator fun invoke(signature: String, isVaccinated: Boolean) {
        val credential = getRequirementCheckCredentialUseCase.getRequirementCheckCredential(
            RequirementCheckCredentialType.HEP_B
        )
        // A null action or URL throws IllegalStateException before anything is submitted.
        val url = credential.action?.url
            ?: error("Hep B submitUrl is missing in credentials")
        credentialsRepository.submitVaccinationForm(
            url = url,
            signature = signature,
            isVaccinated = isVaccinated
        )
        // Without this clear, later reads would still get the HEP_B credential cached before this
        // submission.
        miscCredentialsCache.clear()
        refreshCredentialsSectionsUseCase.refreshCredentialsSections()
    }
}
