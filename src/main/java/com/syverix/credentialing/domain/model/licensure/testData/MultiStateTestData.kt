/*
 * Builds MultiState fixtures: a single Texas entry, and a list of two.
 */
package com.syverix.credentialing.domain.model.licensure.testData

import com.syverix.credentialing.domain.model.licensure.MultiState

fun buildMultiState() = MultiState(
    jurisdiction = "TX",
    licenseNumber = "12341234"
)

/**
 * Both entries share jurisdiction TX, and copy changes only the license number.
 */
fun buildMultiStateList() = listOf(
    buildMultiState(),
    buildMultiState().copy(licenseNumber = "12341255")
)
