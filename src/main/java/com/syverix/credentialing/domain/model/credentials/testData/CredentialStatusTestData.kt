package com.syverix.credentialing.domain.model.credentials.testData

import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType

/**
 * Completed and valid both map to SUCCESS, so tests telling them apart must compare displayText,
 * not statusType.
 */
fun completedStatus(): CredentialStatus =
    CredentialStatus(
        displayText = "COMPLETED",
        statusType = CredentialStatusType.SUCCESS,
    )

/**
 * The only fixture here with ERROR status type.
 */
fun invalidStatus(): CredentialStatus =
    CredentialStatus(
        displayText = "INVALID",
        statusType = CredentialStatusType.ERROR,
    )

fun validStatus(): CredentialStatus =
    CredentialStatus(
        displayText = "VALID",
        statusType = CredentialStatusType.SUCCESS,
    )
