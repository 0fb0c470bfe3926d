/*
 * Builds an AtpDefinition fixture: fixed status plus the two-entry multi-state list.
 */
package com.syverix.credentialing.domain.model.licensure.testData

import com.syverix.credentialing.domain.model.licensure.AtpDefinition

fun buildAtpDefinition() = AtpDefinition(
    knownStatus = "status",
    multiState = buildMultiStateList()
)
