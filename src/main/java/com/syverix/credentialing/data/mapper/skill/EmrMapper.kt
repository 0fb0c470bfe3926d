/*
 * Copies the id and name of an EmrDto into a domain Emr, field for field.
 */
package com.syverix.credentialing.data.mapper.skill

import com.syverix.credentialing.data.model.skill.EmrDto
import com.syverix.credentialing.domain.model.skill.Emr

internal class EmrMapper {
    fun map(emrDto: EmrDto) = Emr(
        id = emrDto.id,
        name = emrDto.name
    )
}
