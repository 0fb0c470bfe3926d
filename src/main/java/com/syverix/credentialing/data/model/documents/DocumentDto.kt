package com.syverix.credentialing.data.model.documents

import com.google.gson.annotations.SerializedName

/**
 * A document with its current (accepted) version and its latest upload, either of which may be
 * absent.
 */
data class DocumentDto(
    @SerializedName("current") val current: DocumentVersionDto?,
    @SerializedName("upload") val upload: DocumentVersionDto?,
    @SerializedName("document_definition") val documentDefinition: DocumentDefinitionDto
)
