/*
 * Gson model of a credential action with a label, type and url; isEnabled is false for a null or
 * blank url.
 */
package com.syverix.credentialing.data.model.credentials

import com.google.gson.annotations.SerializedName

data class CredentialActionDto(
    @SerializedName("label") val label: String?,
    @SerializedName("type") val type: CredentialActionTypeDto?,
    @SerializedName("url") val url: String?
) {
    val isWebview: Boolean
        get() = type == CredentialActionTypeDto.webview

    val isEnabled: Boolean
        get() = !url.isNullOrBlank()
}
