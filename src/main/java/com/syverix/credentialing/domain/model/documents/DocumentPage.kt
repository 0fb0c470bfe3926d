/*
 * Holds one document page as a url string paired with a separate preview string.
 */
package com.syverix.credentialing.domain.model.documents

data class DocumentPage(
    val url: String,
    val preview: String,
)
