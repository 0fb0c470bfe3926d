/*
 * One credential entry in a section, with an optional status and a requirement-check flag that
 * defaults to false.
 */
package com.syverix.credentialing.domain.model.credentials

import com.syverix.coredomain.model.credentials.CredentialType

data class CredentialsSectionItem(
    val name: String,
    val type: CredentialType,
    val status: CredentialStatus?,
    val hasRequirementCheck: Boolean = false
) {
    /**
     * False when status is null or its type is not SUCCESS. It is declared in the body, so equals,
     * hashCode, copy and toString leave it out.
     */
    val isFinished = status?.type == CredentialStatusType.SUCCESS
}
