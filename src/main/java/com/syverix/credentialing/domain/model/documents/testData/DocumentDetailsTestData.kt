/*
 * Builds sample document credentials for tests, with label and description text that change with
 * the given index.
 */
package com.syverix.credentialing.domain.model.documents.testData

import com.syverix.coredomain.model.credentials.CredentialType
import com.syverix.credentialing.domain.model.credentials.testData.validStatus
import com.syverix.credentialing.domain.model.documents.DocumentCredential

/**
 * The description uses the index squared, so index 3 gives "Name 3" and "Description 9".
 */
fun createDocumentCredential(index: Int) = DocumentCredential(
    label = "Name $index",
    description = "Description ${index * index}",
    status = validStatus(),
    credentialType = CredentialType.DOCUMENTS,
    url = ""
)
