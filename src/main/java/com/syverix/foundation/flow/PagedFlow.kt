package com.syverix.foundation.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits page after page: requests [firstPageOffset], then the offset [getNextPageOffset] reads
 * from each page, until it gives null.
 */
fun <Offset, Page> pagedFlow(
    firstPageOffset: Offset,
    getNextPageOffset: (Page) -> Offset?,
    requestPage: suspend (Offset) -> Page,
): Flow<Page> = flow {
    // The first offset is always requested, so the flow emits at least one page.
    var offset: Offset? = firstPageOffset
    while (offset != null) {
        val page = requestPage(offset)
        // emit suspends until the collector takes the page, so the next request waits.
        emit(page)
        offset = getNextPageOffset(page)
    }
}
