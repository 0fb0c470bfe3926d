/*
 * Returns the jurisdiction list as State values by passing the repository fetch to
 * MiscCache.getOrLoad as its loader.
 */
package com.syverix.coredomain.usecase.misc

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.MiscRepository

class GetJurisdictionsUseCase(
    private val cache: MiscCache,
    private val miscRepository: MiscRepository
) {
    suspend fun getJurisdictions(): List<State> {
        return cache.getOrLoad {
            miscRepository.getJurisdictions()
        }
    }
}
