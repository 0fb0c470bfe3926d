package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.shift.Shift
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1

/**
 * Provide key for each item in list using [items] and [key].
 */
class ShiftHighlightsIndexedKey(
    private val key: Function2<Int, Shift, Any>,
    private val items: List<Shift>
) : Function1<Int, Any> {

    /**
     * Throws IndexOutOfBoundsException when the index lies outside items, so the list must match
     * the one the lazy list counts.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
