/*
 * Pairs one jurisdiction with the license number held there.
 */
package com.syverix.credentialing.domain.model.licensure

data class MultiState(
    val jurisdiction: String,
    val licenseNumber: String
)
