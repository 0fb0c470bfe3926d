/*
 * Description of a document kind: a string id, its name, and optional upload instructions and page
 * limit.
 */
package com.syverix.credentialing.data.model.documents

import com.google.gson.annotations.SerializedName

data class DocumentDefinitionDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("upload_instructions") val uploadInstructions: String?,
    @SerializedName("max_pages") val maxPages: Int?
)
