/*
 * Resolves seven sort-related string resources through StringsResource into a map keyed by each
 * resource ID, so callers can look up resolved text by ID.
 */
package com.syverix.explore.ui.filters

import com.syverix.explore.R
import com.syverix.foundation.strings.StringsResource

class FilterSortQueryMapHelper(private val stringsResource: StringsResource) {

    fun sortLabels(): Map<Int, String> {
        // A new map is built and every string is resolved again on each call, so the values follow
        // the current string resources.
        return mapOf(
            R.string.sort_query to stringsResource.getString(R.string.sort_query),
            R.string.sort_dir_query to stringsResource.getString(R.string.sort_dir_query),
            R.string.sort_query_distance to stringsResource.getString(R.string.sort_query_distance),
            R.string.sort_query_bid_rate to stringsResource.getString(R.string.sort_query_bid_rate),
            R.string.sort_query_request_count to stringsResource.getString(R.string.sort_query_request_count),
            R.string.sort_dir_asc to stringsResource.getString(R.string.sort_dir_asc),
            R.string.sort_dir_desc to stringsResource.getString(R.string.sort_dir_desc),
        )
    }

}
