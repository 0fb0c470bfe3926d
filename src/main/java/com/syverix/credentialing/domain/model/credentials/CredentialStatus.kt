/*
 * Pairs a credential status's display label with its status type.
 */
package com.syverix.credentialing.domain.model.credentials

data class CredentialStatus(
    val label: String,
    val type: CredentialStatusType
)
