/*
 * Body of a single-document response, with the document under the "document" key.
 */
package com.syverix.credentialing.data.model.documents

import com.google.gson.annotations.SerializedName

data class GetDocumentResponseDto(
    @SerializedName("document") val document: DocumentDto
)
