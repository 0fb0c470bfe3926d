/*
 * Draws shimmering placeholder shift cards while a shift list loads. All placeholders sit in one
 * column that carries one shimmer modifier, so a single shimmer effect covers them together.
 */
package com.syverix.explore.ui.explore.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.theme.shimmerBackground
import com.valentinilk.shimmer.shimmer

/** Placeholders of shift cards (time, facility, pay lines) while a shift list loads. */
@Composable
fun ExploreShiftsLoading(placeholderCount: Int = 3) {
    Column(modifier = Modifier.testTag("explore_shifts_loading").shimmer()) {
        // Each placeholder is three bars, 140, 220 and 96 dp wide and 14 dp high, followed by a
        // divider. The default of 3 gives nine bars and three dividers; zero or less draws only
        // the trailing spacer.
        repeat(placeholderCount) {
            Column(modifier = Modifier.padding(defaultPadding())) {
                listOf(140.dp, 220.dp, 96.dp).forEach { lineWidth ->
                    Spacer(
                        modifier = Modifier
                            .padding(vertical = smallPadding() / 2)
                            .width(lineWidth)
                            .height(14.dp)
                            .background(MaterialTheme.colors.shimmerBackground)
                    )
                }
            }
            // Follows every placeholder, the last one included.
            RowItemDivider()
        }
        // This zero-height spacer fills the width. It stretches the column, and with it the
        // shimmer, across the whole available width even though the bars are narrower.
        Spacer(modifier = Modifier.fillMaxWidth())
    }
}
