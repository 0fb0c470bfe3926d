/*
 * Wraps the counts map in MetaData, turning a missing map into an empty one.
 */
package com.syverix.coredata.model.common.mapper

import com.syverix.coredata.model.shift.MetaDataDto
import com.syverix.coredomain.model.shift.MetaData

class MetaDataMapper {
    fun mapMetaData(metaDataDto: MetaDataDto): MetaData = MetaData(metaDataDto.counts.orEmpty())
}
