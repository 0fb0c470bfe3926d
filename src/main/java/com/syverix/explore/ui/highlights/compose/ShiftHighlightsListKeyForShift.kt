package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.shift.Shift
import kotlin.jvm.functions.Function2

/**
 * Provide key for each [Shift] item in list.
 */
internal object ShiftHighlightsListKeyForShift : Function2<Int, Shift, Any> {

    /**
     * Keys come from the shift id, so the index is ignored and ids must be unique within the list.
     */
    override fun invoke(index: Int, shift: Shift): Any = shift.id
}
