/*
 * Describes one user license with its status, expiry, validation inputs, and lookup and multistate
 * definitions, plus two checks on rejection notes and status.
 */
package com.syverix.credentialing.domain.model.licensure

import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType
import java.time.LocalDate

data class LicensureInfo(
    val id: String,
    val userLicenseId: String,
    val name: String,
    val type: LicensureType,
    val status: CredentialStatus,
    val expiresOn: LocalDate?,
    val validationData: LicenseValidationData?,
    val requiredValidationData: List<RequiredValidationDataInput>,
    val lookupDefinition: LookupDefinition?,
    val atpDefinition: AtpDefinition?,
    val jurisdiction: String,
    val rejectionNotes: String?,
    val description: String?
) {
    /**
     * Notes that are null, empty or only whitespace count as absent, so "  " gives false.
     */
    fun hasRejectionNotes(): Boolean = !rejectionNotes.isNullOrBlank()
    /**
     * Only the ERROR status type gives true; all other types give false.
     */
    fun hasErrorStatus(): Boolean = status.type == CredentialStatusType.ERROR
}
