/*
 * One version of a document: its pages, a status summary, optional validation and expiry dates,
 * and notes. pages may be null, not just empty, so readers must check both cases.
 */
package com.syverix.credentialing.data.model.documents

import com.google.gson.annotations.SerializedName
import com.syverix.credentialing.data.model.credentials.CredentialStatusDto
import java.time.LocalDate

data class DocumentVersionDto(
    @SerializedName("id") val id: String,
    @SerializedName("pages") val pages: List<DocumentPageDto>?,
    @SerializedName("summary") val summary: CredentialStatusDto,
    @SerializedName("validated_on") val validatedOn: LocalDate?,
    @SerializedName("expires_on") val expiresOn: LocalDate?,
    @SerializedName("notes") val notes: String?
)
