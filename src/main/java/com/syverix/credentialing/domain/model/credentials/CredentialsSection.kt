/*
 * Groups a named credentials section with its type, its progress and its items.
 */
package com.syverix.credentialing.domain.model.credentials

import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.misc.Progress

/**
 * Progress is stored as given and is not worked out from items here.
 */
data class CredentialsSection(
    val name: String,
    val type: CredentialsSectionType,
    val progress: Progress,
    val items: List<CredentialsSectionItem>
)
