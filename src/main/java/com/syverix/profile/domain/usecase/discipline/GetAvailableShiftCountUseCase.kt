/*
 * Pass-through that forwards the discipline id and zip code to the repository and returns its
 * shift count unchanged.
 */
package com.syverix.profile.domain.usecase.discipline

import com.syverix.profile.domain.repository.DisciplineRepository

class GetAvailableShiftCountUseCase(
    private val disciplineRepository: DisciplineRepository
) {

    suspend fun getAvailableShiftCount(disciplineId: Long, zipCode: String): Int {
        return disciplineRepository.getAvailableShiftCount(disciplineId, zipCode)
    }

}
