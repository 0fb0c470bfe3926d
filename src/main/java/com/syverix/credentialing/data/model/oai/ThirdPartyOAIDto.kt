/*
 * A third-party OAI record as the server sends it: the document pages, a status, and optional
 * expiry and validation dates plus a rejection note. Of these fields, only pages and status are
 * declared non-null.
 */
package com.syverix.credentialing.data.model.oai

import com.google.gson.annotations.SerializedName
import com.syverix.credentialing.data.model.credentials.CredentialStatusDto
import com.syverix.credentialing.data.model.documents.DocumentPageDto
import java.time.LocalDate

data class ThirdPartyOAIDto(
    @SerializedName("pages") val pages: List<DocumentPageDto>,
    @SerializedName("status") val status: CredentialStatusDto,
    @SerializedName("expires_at") val expiresAt: LocalDate?,
    @SerializedName("validated_on") val validatedOn: LocalDate?,
    @SerializedName("rejection_note") val rejectionNote: String?
)
