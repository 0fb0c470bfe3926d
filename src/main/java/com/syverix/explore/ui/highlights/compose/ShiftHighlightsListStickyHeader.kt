/*
 * Sticky header for one dated group of shifts. It lays out a full-width row on the theme
 * background and shows the collection's date label in the bold subtitle style and the onSurface
 * color.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import com.syverix.coredomain.model.shift.DatedShiftCollection
import com.syverix.coreui.data.model.shift.ShiftExtensions
import com.syverix.uiToolkit.modifier.smallPadding as secondaryPadding
import com.syverix.uiToolkit.modifier.defaultPadding as standardPadding
import com.syverix.uiToolkit.theme.skSubtitleBold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import kotlin.jvm.functions.Function3

/**
 * Compose lambda for the sticky header.
 */
internal class ShiftHighlightsListStickyHeader(
    private val shiftCollection: DatedShiftCollection
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(stickyHeader: LazyItemScope, composer: Composer, changed: Int) {
        // Painting the theme background lets the pinned header cover the rows that scroll under
        // it. fillMaxWidth stretches that background across the whole list width.
        val modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()

        Row(modifier) {
            // ShiftExtensions.dateLabel derives the text from the collection. The horizontal
            // padding is standardPadding and the vertical padding is the smaller secondaryPadding,
            // which keeps the header compact.
            Text(
                text = ShiftExtensions.dateLabel(shiftCollection),
                modifier = Modifier.padding(
                    horizontal = standardPadding(),
                    vertical = secondaryPadding()
                ),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.skSubtitleBold
            )
        }
    }
}
