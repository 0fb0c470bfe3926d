package com.syverix.coredomain.model.shift

import java.io.Serializable

/**
 * A shift search as a shift-highlights link describes it: [type] of listing, whether the user
 * works through a VMS ([isVms], null when unknown), the facilities to search and the link's other
 * query parameters, passed on as they are.
 */
data class ShiftsSearchRequest(
    val type: String,
    val isVms: Boolean?,
    val facilityIds: List<Int>?,
    val extraQueries: Map<String, String>,
    val filters: ShiftFilters,
) : Serializable

/**
 * Filters of a shift search, as query parameters; a list value holds its items joined with the
 * repeated key, ready to be appended to a query string.
 */
data class ShiftFilters(
    val type: String,
    val extraQueries: Map<String, String>,
) : Serializable
