/*
 * Reads the discipline id and zip code stored before account creation and returns them together as
 * a non-null pair.
 */
package com.syverix.profile.domain.usecase.discipline

import com.syverix.profile.domain.usecase.discipline.cache.PreAccountDataCache

class GetPreAccountDataUseCase(
    private val preAccountDataCache: PreAccountDataCache
) {

    suspend operator fun invoke(): Output {
        val disciplineId = preAccountDataCache.getDisciplineId()
        val zipCode = preAccountDataCache.getZipCode()

        // If either value is missing, the call fails at once and names both; for example, id 5
        // with no zip gives "DisciplineId: 5. Zip code: null".
        if (disciplineId == null || zipCode == null) {
            throw IllegalStateException("Pre-account data is missing. DisciplineId: $disciplineId. Zip code: $zipCode")
        }

        return Output(disciplineId, zipCode)
    }

    data class Output(
        val disciplineId: Long,
        val zipCode: String
    )
}
