/*
 * Captures one version of a document: its pages, its status summary, its optional validation and
 * expiry dates, its optional action and rejection note, and the definition it follows.
 */
package com.syverix.credentialing.domain.model.documents

import com.syverix.credentialing.domain.model.credentials.CredentialAction
import com.syverix.credentialing.domain.model.credentials.CredentialStatus

import java.time.LocalDate

data class DocumentVersion(
    val id: String,
    val pages: List<DocumentPage>,
    val summary: CredentialStatus,
    val validatedOn: LocalDate?,
    val expiresOn: LocalDate?,
    val action: CredentialAction?,
    val documentDefinition: DocumentDefinition,
    val rejectionNote: String?,
)
