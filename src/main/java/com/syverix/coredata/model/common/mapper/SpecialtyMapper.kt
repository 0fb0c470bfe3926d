/*
 * Converts specialty DTOs to domain Specialty values, turning numeric ids into strings and null
 * texts into empty strings.
 */
package com.syverix.coredata.model.common.mapper

import com.syverix.coredata.model.common.LocalizedSpecialtiesResponseDto
import com.syverix.coredata.model.common.SpecialtyDto
import com.syverix.coredomain.model.common.Specialty

class SpecialtyMapper {

    /**
     * The localized id falls back to the plain id: id 7 with localized id 12 gives "12", and id 7
     * with no localized id gives "7".
     */
    fun toSpecialty(specialtyDto: SpecialtyDto): Specialty = Specialty(
        id = specialtyDto.id.toString(),
        localizedSpecialtyId = (specialtyDto.localizedSpecialtyId ?: specialtyDto.id).toString(),
        abbreviation = specialtyDto.abbreviation.orEmpty(),
        isActive = specialtyDto.isActive,
        displayName = specialtyDto.name.orEmpty(),
    )

    /**
     * Null when the response carries no specialty list.
     */
    fun toSpecialties(response: LocalizedSpecialtiesResponseDto): List<Specialty>? =
        response.specialties?.map(::toSpecialty)
}
