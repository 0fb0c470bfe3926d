/*
 * Pairs a license lookup's display name with its URL.
 */
package com.syverix.credentialing.domain.model.licensure

data class LookupDefinition(
    val name: String,
    val url: String
)
