/*
 * Lists the states still open for a new licensure: active available states whose abbreviation
 * matches no existing licensure's jurisdiction.
 */
package com.syverix.credentialing.domain.usecase.licensure

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.usecase.misc.GetAvailableStatesUseCase

class GetLicensureStatesToAddUseCase(
    private val getAvailableStatesUseCase: GetAvailableStatesUseCase,
    private val getLicensuresUseCase: GetLicensuresUseCase
) {
    suspend fun execute(): List<State> {
        // Jurisdictions are compared with state abbreviations, so an existing licensure in TX
        // removes the TX state from the result.
        val licensureStates = getLicensuresUseCase()
            .map { licensure -> licensure.jurisdiction }
            .toSet()

        return getAvailableStatesUseCase.execute()
            .filter { it.isActive }
            .filterNot { state ->
                licensureStates.contains(state.abbreviation)
            }
    }
}
