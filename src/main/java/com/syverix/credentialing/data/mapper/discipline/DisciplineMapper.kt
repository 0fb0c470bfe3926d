/*
 * Converts a DisciplineDto into a Discipline by passing its id, name and abbreviation in order,
 * with no checks or defaults.
 */
package com.syverix.credentialing.data.mapper.discipline

import com.syverix.credentialing.data.model.discipline.DisciplineDto
import com.syverix.credentialing.domain.model.discipline.Discipline

class DisciplineMapper {
    fun toDiscipline(
        disciplineDto: DisciplineDto
    ): Discipline = Discipline(
        disciplineDto.id,
        disciplineDto.name,
        disciplineDto.abbreviation
    )
}
