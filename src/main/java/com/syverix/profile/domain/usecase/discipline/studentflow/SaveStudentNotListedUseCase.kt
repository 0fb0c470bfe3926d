/*
 * Saves a student's free-text discipline that is not in the list by forwarding it, with state id
 * and email, to the repository's addDiscipline.
 */
package com.syverix.profile.domain.usecase.discipline.studentflow

import com.syverix.profile.domain.repository.DisciplineRepository

class SaveStudentNotListedUseCase(
    private val disciplineRepository: DisciplineRepository
) {

    suspend operator fun invoke(discipline: String, stateId: Long, email: String) {
        disciplineRepository.addDiscipline(
            discipline = discipline,
            stateId = stateId,
            email = email
        )
    }
}
