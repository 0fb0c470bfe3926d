package com.syverix.explore.ui.highlights.compose

import com.syverix.coredomain.model.common.Facility
import kotlin.jvm.functions.Function2

/**
 * Compose lambda for favorite toggle click.
 */
internal object ShiftHighlightsListFavoriteToggle : Function2<Boolean, Facility, Unit> {

    /**
     * Both arguments are ignored, so using this as the toggle handler means favorite taps change
     * nothing.
     */
    override fun invoke(value: Boolean, facility: Facility) {
      // no-op
    }
}
