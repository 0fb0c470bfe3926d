/*
 * Translates the DTO status type enum into the domain CredentialStatusType.
 */
package com.syverix.credentialing.data.mapper.credentials

import com.syverix.credentialing.data.model.credentials.CredentialsStatusTypeDto
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType

internal class CredentialStatusTypeMapper {

    fun toCredentialStatusType(credentialsStatusTypeDto: CredentialsStatusTypeDto): CredentialStatusType {
        // The when covers the DTO enum with no else, so a new DTO constant must be mapped before
        // the code compiles.
        return when(credentialsStatusTypeDto) {
            CredentialsStatusTypeDto.success -> CredentialStatusType.SUCCESS
            // Both error and danger become ERROR, so a domain ERROR does not tell which of the two
            // the server sent.
            CredentialsStatusTypeDto.error, CredentialsStatusTypeDto.danger -> CredentialStatusType.ERROR
            CredentialsStatusTypeDto.warning, -> CredentialStatusType.WARNING
            CredentialsStatusTypeDto.info -> CredentialStatusType.INFO
            CredentialsStatusTypeDto.attention -> CredentialStatusType.ATTENTION
            CredentialsStatusTypeDto.secondary -> CredentialStatusType.SECONDARY
        }
    }
}
