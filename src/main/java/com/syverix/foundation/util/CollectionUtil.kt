package com.syverix.foundation.util

/** Keeps the items that pass every one of [filters]. */
fun <T> Iterable<T>.applyFilters(filters: List<(T) -> Boolean>): List<T> =
    filter { item -> filters.all { it(item) } }

/**
 * Runs [block] with the values, in the order given, only when none of them is null.
 */
fun <T : Any, R> whenAllNotNull(vararg values: T?, block: (List<T>) -> R): R? =
    if (values.all { it != null }) block(values.filterNotNull()) else null
