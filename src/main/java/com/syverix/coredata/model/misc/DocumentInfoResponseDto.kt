/*
 * Gson response holding a document's MIME type, read from "mime_type"; it stays null when that key
 * is absent.
 */
package com.syverix.coredata.model.misc

import com.google.gson.annotations.SerializedName

data class DocumentInfoResponseDto(
    @SerializedName("mime_type") var mimeType: String? = null
)
