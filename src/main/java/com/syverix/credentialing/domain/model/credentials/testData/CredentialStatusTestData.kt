/*
 * Builds fixed CredentialStatus fixtures that pair a label with a status type. Each call returns a
 * new instance, and both COMPLETED and VALID map to SUCCESS.
 */
package com.syverix.credentialing.domain.model.credentials.testData

import com.syverix.credentialing.domain.model.credentials.CredentialStatus
import com.syverix.credentialing.domain.model.credentials.CredentialStatusType

fun completedStatus(): CredentialStatus =
    CredentialStatus(
        label = "COMPLETED",
        type = CredentialStatusType.SUCCESS,
    )

/**
 * This is the only fixture here with the ERROR type.
 */
fun invalidStatus(): CredentialStatus =
    CredentialStatus(
        label = "INVALID",
        type = CredentialStatusType.ERROR,
    )

fun validStatus(): CredentialStatus =
    CredentialStatus(
        label = "VALID",
        type = CredentialStatusType.SUCCESS,
    )
