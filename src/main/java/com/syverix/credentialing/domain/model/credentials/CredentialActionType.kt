package com.syverix.credentialing.domain.model.credentials

/**
 * What a credential's action does: open a web view, post a request, or upload documents.
 */
enum class CredentialActionType {
    /**
     * REQUEST and UPLOAD correspond to requestPost and requestUpload in the DTO.
     */
    WEBVIEW,
    REQUEST,
    UPLOAD
}
