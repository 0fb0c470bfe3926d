package com.syverix.uiToolkit.credentials.model

/** How a credential's status is shown; the names match the domain's CredentialStatusType. */
enum class CredentialStatusTypeUi {
    /**
     * Adding or renaming an entry needs the same change in the domain type.
     */
    SUCCESS,
    ERROR,
    WARNING,
    INFO,
    ATTENTION,
    SECONDARY,
    BLANK,
}
