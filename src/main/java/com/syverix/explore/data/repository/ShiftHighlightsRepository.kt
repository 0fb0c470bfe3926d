/*
 * Fetches highlighted shifts through ShiftHighlightsApi and maps the returned DTO collections to
 * DatedShiftCollection objects. A search request is split in two. The extra queries of its filters
 * are written as raw text into the URL, while its own extra queries, minus title and subtitle, go
 * through Retrofit's query map.
 */
package com.syverix.explore.data.repository

import com.syverix.coredata.model.common.mapper.MetaDataMapper
import com.syverix.coredata.model.shift.mapper.DatedShiftCollectionMapper
import com.syverix.coredata.model.shift.mapper.ShiftMapper
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coredomain.model.shift.ShiftsSearchRequest
import com.syverix.explore.data.api.ShiftHighlightsApi

class ShiftHighlightsRepository(
    private val shiftHighlightsApi: ShiftHighlightsApi,
    shiftMapper: ShiftMapper,
) {

    /**
     * The mapper is built once per repository and reuses the injected ShiftMapper.
     */
    private val collectionMapper = DatedShiftCollectionMapper(shiftMapper, MetaDataMapper())

    /** The highlighted shifts of [request]; without one, every highlighted shift of the list. */
    suspend fun getShiftHighlights(request: ShiftsSearchRequest?): List<DatedShiftCollection> {
        // For example, filters {a=1, b=2} give "a=1&b=2". Keys and values are joined as they are,
        // without encoding. No request or no filters give an empty string, and the bare PATH is
        // used.
        val filters = request?.filters?.extraQueries.orEmpty().entries.joinToString("&") { (key, value) -> "$key=$value" }
        val response = shiftHighlightsApi.getShiftHighlights(
            url = if (filters.isEmpty()) ShiftHighlightsApi.PATH else "${ShiftHighlightsApi.PATH}?$filters",
            type = request?.type ?: LIST_TYPE,
            isVms = request?.isVms,
            facilityIds = request?.facilityIds,
            extraQueries = request?.extraQueries.orEmpty() - TEXT_PARAMS,
        )
        return collectionMapper.mapDatedShiftCollections(response.data)
    }

    private companion object {
        const val LIST_TYPE = "list"
        // The sheet's own texts travel in the link, not in the search.
        val TEXT_PARAMS = setOf("title", "subtitle")
    }
}
