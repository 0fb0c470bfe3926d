/*
 * Writes a discipline id and zip code into the cache that GetPreAccountDataUseCase reads.
 */
package com.syverix.profile.domain.usecase.discipline

import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache

class SavePreAccountDataUseCase(
    private val preAccountDataCache: PreAccountDataCache
) {

    suspend operator fun invoke(disciplineId: Long, zipCode: String) {
        // These are two separate writes with the id first, so a failure between them leaves only
        // the id stored.
        preAccountDataCache.setDisciplineId(disciplineId)
        preAccountDataCache.setZipCode(zipCode)
    }

}
