/*
 * Holds a credential action's display label, its action type and a URL.
 */
package com.syverix.credentialing.domain.model.credentials

data class CredentialAction(
    val label: String,
    val type: CredentialActionType,
    val url: String
)
