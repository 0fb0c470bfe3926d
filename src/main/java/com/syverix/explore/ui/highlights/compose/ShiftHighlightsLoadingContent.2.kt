package com.syverix.explore.ui.highlights.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b1.r0_2
import com.syverix.explore.ui.explore.compose.ExploreShiftsLoading
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.defaultSpacing
import com.syverix.uiToolkit.modifier.topSpacing
import com.syverix.uiToolkit.theme.getShimmerBackground
import pi.b_2
import pi.j_2

/**
 * Composable lambda held as a class; the shimmer instance passed in drives the placeholder
 * animation.
 */
@Suppress("FunctionName")
internal class ShiftHighlightsLoadingContent(
    private val shimmerInstance: b_2,
) {
    @Composable
    operator fun invoke(it: r0_2) {
        // Mirrors the loaded layout: a subtitle-sized bar, a divider, then the shift list
        // placeholder.
        Column(
            modifier = Modifier
                .padding(top = topSpacing()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shimmering placeholder bar in place of the sub title
            Spacer(
                modifier = Modifier
                    .padding(defaultSpacing())
                    .size(width = 184.dp, height = defaultSpacing())
                    .then(
                        j_2.a(
                            Modifier.background(
                                color = MaterialTheme.colors.getShimmerBackground(),
                            ),
                            shimmerInstance,
                        )
                    )
            )

            // Same divider as the loaded content, so nothing shifts when data replaces the
            // placeholder.
            RowItemDivider()

            ExploreShiftsLoading()
        }
    }
}
