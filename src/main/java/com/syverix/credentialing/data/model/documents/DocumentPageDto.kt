/*
 * One page of a document version; both the url and the preview may be null.
 */
package com.syverix.credentialing.data.model.documents

import com.google.gson.annotations.SerializedName

data class DocumentPageDto(
    @SerializedName("url") val url: String?,
    @SerializedName("preview") val preview: String?
)
