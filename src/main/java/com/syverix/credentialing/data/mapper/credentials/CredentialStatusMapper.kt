/*
 * Converts a status DTO to a domain CredentialStatus: the label passes through and
 * CredentialStatusTypeMapper translates the type.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.credentialing.data.model.credentials.CredentialStatusDto
import com.syverix.credentialing.domain.model.credentials.CredentialStatus

internal class CredentialStatusMapper(
    private val credentialStatusTypeMapper: CredentialStatusTypeMapper
) {

    /**
     * Unlike CredentialActionMapper, this never returns null; callers check for a missing status
     * before they call it.
     */
    fun toCredentialStatus(credentialStatusDto: CredentialStatusDto): CredentialStatus {
        return CredentialStatus(
            label = credentialStatusDto.label,
            type = credentialStatusTypeMapper.toCredentialStatusType(credentialStatusDto.type),
        )
    }
}
