/*
 * Models an OAI policy as one of three sealed cases: none, an SK policy with a number, or a
 * third-party policy backed by document pages.
 */
package com.syverix.credentialing.domain.model.oai

import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.documents.DocumentPage

import java.time.LocalDate

sealed class OAIPolicy {
    object NoPolicy : OAIPolicy()
    data class SKPolicy(
        val policyNumber: String,
        val validatedOn: LocalDate,
    ) : OAIPolicy()

    /**
     * The expiry and review flags are stored as passed in, and nothing here derives them from
     * expirationDate or status.
     */
    data class ThirdPartyPolicy(
        val pages: List<DocumentPage>,
        val status: CredentialStatus,
        val validatedOn: LocalDate?,
        val expirationDate: LocalDate?,
        val staffNotes: String?,
        val isExpiresSoon: Boolean,
        val isExpired: Boolean,
        val isInReview: Boolean,
    ) : OAIPolicy()
}
