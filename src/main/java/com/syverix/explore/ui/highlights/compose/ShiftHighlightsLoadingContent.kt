/*
 * Loading-state slots for the shift highlights screen. The (Composer, Int) overload composes a
 * flat top bar from the supplied navigation icon and actions, with a shimmering title. The
 * PaddingValues overload composes the body: a shimmering subtitle bar, a divider and the explore
 * loading placeholder. Both placeholders take the single Shimmer passed in, so the title and the
 * subtitle use the same instance.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import com.valentinilk.shimmer.Shimmer
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import com.syverix.explore.ui.explore.compose.ExploreShiftsLoading
import com.syverix.uiToolkit.RowItemDivider
import com.syverix.uiToolkit.modifier.defaultPadding as defaultSpacing
import com.syverix.uiToolkit.modifier.defaultPadding as topSpacing
import com.syverix.uiToolkit.theme.shimmerBackground
import com.valentinilk.shimmer.shimmer

/**
 * Compose lambda for loading content.
 *
 * Composable lambda held as a class; the shimmer instance passed in drives the placeholder
 * animation.
 */
@Suppress("FunctionName")
internal class ShiftHighlightsLoadingContent(
    private val toolbarNavigationIcon: Function2<Composer, Int, Unit>,
    private val toolbarActions: Function3<RowScope, Composer, Int, Unit>,
    private val shimmerInstance: Shimmer,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // With zero elevation and the theme background, the bar sits flat on the screen. A new
        // ShiftHighlightsLoadingShimmer built around the shared shimmer instance is created for
        // the title slot each time this runs.
        TopAppBar(
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp,
            navigationIcon = toolbarNavigationIcon,
            actions = toolbarActions,
            title = ShiftHighlightsLoadingShimmer(shimmerInstance),
            composer = composer
        )
    }

    /**
     * The body overload has the shape of a scaffold content lambda that takes PaddingValues.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // Children stack from the top and align to the start, beginning below one default padding
        // of top spacing.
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
                        Modifier.background(
                            color = MaterialTheme.colors.shimmerBackground,
                        ).shimmer(shimmerInstance)
                    )
            )

            // The divider separates the subtitle placeholder from the placeholder shift rows below
            // it.
            RowItemDivider()

            // This reuses the explore screen's loading placeholder for the list area.
            ExploreShiftsLoading()
        }
    }
}
