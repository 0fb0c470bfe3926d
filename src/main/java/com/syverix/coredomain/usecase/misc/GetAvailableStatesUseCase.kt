/*
 * Passes the request for available states straight to MiscRepository, with no caching or
 * filtering.
 */
package com.syverix.coredomain.usecase.misc

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.MiscRepository

class GetAvailableStatesUseCase(
    private val miscRepository: MiscRepository,
) {
    suspend fun execute(): List<State> = miscRepository.getAvailableStates()
}
