package com.syverix.credentialing.domain.model.documents

import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.credentialing.domain.model.credentials.CredentialStatus

/**
 * A [DocumentCredential] is a credential requiring the user to upload a document.
 */
data class DocumentCredential(
    val label: String,
    val description: String? = null,
    val status: CredentialStatus,
    val credentialType: CredentialType,
    val url: String,
    val assessmentUrl: String? = null,
)
