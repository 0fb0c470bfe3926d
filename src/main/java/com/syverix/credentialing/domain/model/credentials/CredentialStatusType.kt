package com.syverix.credentialing.domain.model.credentials

/**
 * How a credential's status reads; the names match CredentialStatusTypeUi, which maps them by name.
 */
enum class CredentialStatusType {
    /**
     * Renaming a constant breaks the by-name mapping to CredentialStatusTypeUi.
     */
    SUCCESS,
    ERROR,
    WARNING,
    INFO,
    ATTENTION,
    SECONDARY
}
