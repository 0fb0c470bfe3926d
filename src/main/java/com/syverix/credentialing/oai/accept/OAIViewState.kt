/*
 * Immutable screen state, with defaults for before loading and user interaction.
 */
package com.syverix.credentialing.oai.accept

data class OAIViewState(
    val policyText: String? = null,
    val processingRequest: Boolean = false,
    val ctasEnabled: Boolean = false,
)
