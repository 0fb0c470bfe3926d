package com.syverix.explore.ui.highlights.compose

import a2.Composer
import b1.RowScope
import i4.dp
import n1.MaterialTheme
import n1.TopAppBar
import pi.Shimmer
import uj.Function2
import uj.Function3

/**
 * Compose lambda for loading content.
 */
internal class ShiftHighlightsLoadingContent(
    private val toolbarNavigationIcon: Function2<Composer, Int, Unit>,
    private val toolbarActions: Function3<RowScope, Composer, Int, Unit>,
    private val shimmerInstance: Shimmer
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The elevation of 0 dp and the shared background color keep the bar flat against the
        // content, and a new shimmer title is created on every invocation.
        TopAppBar(
            backgroundColor = MaterialTheme.colors.c(),
            elevation = 0.dp,
            navigationIcon = toolbarNavigationIcon,
            actions = toolbarActions,
            title = ShiftHighlightsLoadingShimmer(shimmerInstance),
            composer = composer
        )
    }
}
