/*
 * Pairs a credential status's display label with its status type.
 */
package com.syverix.uiToolkit.credentials.model

data class CredentialStatusUi(
    val label: String,
    val type: CredentialStatusTypeUi,
)
