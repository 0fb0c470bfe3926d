package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.shift.Shift
import kotlin.jvm.functions.Function1

/**
 * Provide content type for items in list; no type is set.
 */
class ShiftHighlightsIndexedType(
    private val items: List<Shift>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // The read is kept only for its bounds check; an index outside items throws here.
        items[index]
        return null
    }
}
