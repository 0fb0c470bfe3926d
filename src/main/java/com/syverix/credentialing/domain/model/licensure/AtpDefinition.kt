/*
 * Holds a license's multistate jurisdiction entries, next to a private known status.
 */
package com.syverix.credentialing.domain.model.licensure

data class AtpDefinition(
    private val knownStatus: String?,
    val multiState: List<MultiState>
)
