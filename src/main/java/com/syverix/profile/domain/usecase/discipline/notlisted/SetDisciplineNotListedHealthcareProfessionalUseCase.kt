/*
 * Passes a not-listed discipline for a healthcare professional to the repository's
 * removeDiscipline call, forwarding the discipline text, state id and email unchanged.
 */
package com.syverix.profile.domain.usecase.discipline.notlisted

import com.syverix.profile.domain.repository.DisciplineRepository

class SetDisciplineNotListedHealthcareProfessionalUseCase(
    private val disciplineRepository: DisciplineRepository
) {

    suspend operator fun invoke(discipline: String, stateId: Long, email: String) {
        disciplineRepository.removeDiscipline(
            discipline = discipline,
            stateId = stateId,
            email = email
        )
    }
}
