/*
 * Records a student's graduation by passing the discipline id, state id, email and date string to
 * addDisciplineOnDate unchanged; the date is not parsed or checked here.
 */
package com.syverix.profile.domain.usecase.discipline.studentflow

import com.syverix.profile.domain.repository.DisciplineRepository

class SaveStudentGraduationDateUseCase(
    private val disciplineRepository: DisciplineRepository
) {

    suspend operator fun invoke(disciplineId: Long, date: String, stateId: Long, email: String) {
        disciplineRepository.addDisciplineOnDate(
            disciplineId = disciplineId,
            date = date,
            stateId = stateId,
            email = email
        )
    }
}
