/*
 * Copies a lookup definition DTO's name and url into the domain model. Unlike the ATP and
 * validation-data mappers, it never returns null.
 */
package com.syverix.credentialing.data.mapper.licensure

import com.syverix.credentialing.data.model.licensure.LookupDefinitionDto
import com.syverix.credentialing.domain.model.licensure.LookupDefinition

class LookupDefinitionMapper {
    fun toLookupDefinition(lookupDefinitionDto: LookupDefinitionDto): LookupDefinition =
        LookupDefinition(
            name = lookupDefinitionDto.name,
            url = lookupDefinitionDto.url
        )
}
