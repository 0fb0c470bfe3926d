/*
 * Converts dated shift collection DTOs into domain DatedShiftCollection objects. Shift lists go to
 * ShiftMapper and metadata to MetaDataMapper, while the date and tags are copied unchanged.
 */
package com.syverix.coredata.model.shift.mapper

import com.syverix.coredata.model.common.mapper.MetaDataMapper
import com.syverix.coredata.model.shift.DatedShiftCollectionDto
import com.syverix.coredomain.model.shift.DatedShiftCollection

class DatedShiftCollectionMapper(
    private val shiftMapper: ShiftMapper,
    private val metaDataMapper: MetaDataMapper
) {

    fun mapDatedShiftCollection(datedShiftCollectionDto: DatedShiftCollectionDto): DatedShiftCollection {
        // Shifts and openShifts both go through the same mapShifts call. MetaData stays null when
        // the DTO has none.
        return DatedShiftCollection(
            datedShiftCollectionDto.date,
            shiftMapper.mapShifts(datedShiftCollectionDto.shifts),
            shiftMapper.mapShifts(datedShiftCollectionDto.openShifts),
            datedShiftCollectionDto.tags,
            datedShiftCollectionDto.metaData?.let { metaDataMapper.mapMetaData(it) }
        )
    }

    fun mapDatedShiftCollections(datedShiftCollectionDto: List<DatedShiftCollectionDto>?): List<DatedShiftCollection> {
        // A null input list gives an empty list, not null. Each element is mapped in order, one to
        // one.
        return datedShiftCollectionDto?.map { mapDatedShiftCollection(it) } ?: emptyList()
    }
}
