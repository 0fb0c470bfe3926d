/*
 * Builds a LookupDefinition fixture with a fixed name and display URL.
 */
package com.syverix.credentialing.domain.model.licensure.testData

import com.syverix.credentialing.domain.model.licensure.LookupDefinition

fun buildLookupDefinition() = LookupDefinition(
    name = "LookupDefinition",
    url = "https://displayUrl"
)
