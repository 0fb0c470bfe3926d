/*
 * Handles the not-in-healthcare choice by having the repository clear disciplines for the given
 * email; no discipline or state is needed.
 */
package com.syverix.profile.domain.usecase.discipline.notlisted

import com.syverix.profile.domain.repository.DisciplineRepository

class SetDisciplineNotListedNotInHealthcareUseCase(
    private val disciplineRepository: DisciplineRepository
) {

    suspend operator fun invoke(email: String) {
        disciplineRepository.clearDisciplines(
            email = email
        )
    }
}
