/*
 * Translates the DTO action type enum into the domain CredentialActionType, one constant to one
 * constant.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.credentialing.data.model.credentials.CredentialActionTypeDto
import com.syverix.credentialing.domain.model.credentials.CredentialActionType

internal class CredentialActionTypeMapper {

    fun toCredentialActionType(credentialActionTypeDto: CredentialActionTypeDto): CredentialActionType {
        // The when has no else branch, so a constant added to the DTO enum stops compilation until
        // it gets a mapping here.
        return when(credentialActionTypeDto) {
            CredentialActionTypeDto.webview -> CredentialActionType.WEBVIEW
            CredentialActionTypeDto.requestPost -> CredentialActionType.REQUEST
            CredentialActionTypeDto.requestUpload -> CredentialActionType.UPLOAD
        }
    }
}
