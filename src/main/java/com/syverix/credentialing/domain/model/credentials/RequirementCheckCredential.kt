/*
 * Requirement check entry: label, description, a non-null status and an action that may be absent.
 */
package com.syverix.credentialing.domain.model.credentials

data class RequirementCheckCredential(
    val label: String,
    val description: String,
    val status: CredentialStatus,
    val action: CredentialAction?
)
