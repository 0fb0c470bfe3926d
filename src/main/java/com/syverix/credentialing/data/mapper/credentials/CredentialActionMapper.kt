/*
 * Turns an action DTO into a domain CredentialAction, and hands the type conversion to
 * CredentialActionTypeMapper.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.credentialing.data.model.credentials.CredentialActionDto
import com.syverix.credentialing.domain.model.credentials.CredentialAction

internal class CredentialActionMapper(
    private val credentialActionTypeMapper: CredentialActionTypeMapper
) {

    fun toCredentialAction(credentialActionDto: CredentialActionDto): CredentialAction? {
        // If the type, label or url is missing, the whole action is dropped: the function returns
        // null rather than building a partial action.
        val type = credentialActionDto.type ?: return null
        val label = credentialActionDto.label ?: return null
        val url = credentialActionDto.url ?: return null

        return CredentialAction(
            label = label,
            type = credentialActionTypeMapper.toCredentialActionType(type),
            url = url
        )
    }
}
