/*
 * Copies a multi-state DTO's jurisdiction and license number into the domain model, and
 * AtpDefinitionMapper calls it once per list entry.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.MultiStateDto
import com.syverix.credentialing.domain.model.licensure.MultiState

class MultiStateMapper {
    fun toMultiState(dtoMultiState: MultiStateDto) =
        MultiState(
            jurisdiction = dtoMultiState.jurisdiction,
            licenseNumber = dtoMultiState.licenseNumber
        )
}
