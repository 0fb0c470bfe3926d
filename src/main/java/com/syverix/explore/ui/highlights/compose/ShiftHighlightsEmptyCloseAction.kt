/*
 * Wraps a close callback as the empty toolbar's actions slot. Composing it draws the shared close
 * icon, and tapping that icon runs the callback.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import com.syverix.uiToolkit.toolbar.CloseToolBarActionIcon as CloseToolbarActionIcon
import kotlin.jvm.functions.Function3

/**
 * Compose lambda for close action in empty toolbar.
 */
internal class ShiftHighlightsEmptyCloseAction(
    private val onClose: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(toolbar: RowScope, composer: Composer, changed: Int) {
        // Neither the row scope nor the changed mask reaches the icon; 0 is passed in their place.
        CloseToolbarActionIcon(onClose, composer, 0)
    }
}
