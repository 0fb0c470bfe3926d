/*
 * Converts an ATP definition DTO into the domain model, mapping each multi-state entry through the
 * injected MultiStateMapper.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.AtpDefinitionDto
import com.syverix.credentialing.domain.model.licensure.AtpDefinition

class AtpDefinitionMapper(
    private val multiStateMapper: MultiStateMapper
) {
    fun toAtpDefinition(dto: AtpDefinitionDto): AtpDefinition? {
        // A null multi-state list drops the whole definition, but an empty list still maps.
        val multiState = dto.multiState ?: return null

        return AtpDefinition(
            knownStatus = dto.knownStatus,
            multiState = multiState.map { multiStateMapper.toMultiState(it) }
        )
    }
}
