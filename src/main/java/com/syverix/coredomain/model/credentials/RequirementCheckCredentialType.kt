package com.syverix.coredomain.model.credentials

/**
 * Credentials checked through a single requirement-check screen; each stands for the credential
 * group of [credentialType].
 */
enum class RequirementCheckCredentialType(val credentialType: CredentialType) {
    /**
     * Each entry has the same name as its CredentialType.
     */
    DRUG_SCREEN(CredentialType.DRUG_SCREEN),
    BACKGROUND_CHECK(CredentialType.BACKGROUND_CHECK),
    HEP_B(CredentialType.HEP_B),
    W9(CredentialType.W9),
}
