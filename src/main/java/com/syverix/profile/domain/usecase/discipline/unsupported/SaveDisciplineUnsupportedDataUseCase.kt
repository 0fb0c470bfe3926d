/*
 * Picks one repository write for an unsupported-discipline case based on its type, passing the
 * same email, discipline id and zip code to either write.
 */
package com.syverix.profile.domain.usecase.discipline.unsupported

import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import com.syverix.profile.domain.repository.DisciplineRepository

class SaveDisciplineUnsupportedDataUseCase(
    private val disciplineRepository: DisciplineRepository
) {

    suspend operator fun invoke(
        type: DisciplineUnsupportedType,
        email: String,
        disciplineId: Long,
        zipCode: String
    ) {
        // Only two types act: DISCIPLINE_NOT_AVAILABLE_IN_AREA deletes the discipline zip code and
        // REGION_NOT_SUPPORTED saves it; any other type reaches the else branch and returns
        // without a write or an error.
        when (type) {
            DisciplineUnsupportedType.DISCIPLINE_NOT_AVAILABLE_IN_AREA -> {
                disciplineRepository.deleteDisciplineZipCode(
                    email = email,
                    disciplineId = disciplineId,
                    zipCode = zipCode
                )
            }
            DisciplineUnsupportedType.REGION_NOT_SUPPORTED -> {
                disciplineRepository.saveDisciplineZipCode(
                    email = email,
                    disciplineId = disciplineId,
                    zipCode = zipCode
                )
            }
            else -> { }
        }

    }
}
