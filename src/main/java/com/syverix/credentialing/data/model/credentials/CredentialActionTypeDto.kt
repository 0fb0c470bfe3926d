/*
 * Credential action kinds whose lowercase constant names match the JSON values.
 */
package com.syverix.credentialing.data.model.credentials

enum class CredentialActionTypeDto {
    webview,
    requestPost,
    requestUpload
}
