/*
 * Placeholder for the loading toolbar title: a spacer 160 dp wide and as tall as the toolkit's
 * default padding. It is filled with the theme's shimmer base color and animated by the supplied
 * shimmer instance.
 */
package com.syverix.explore.ui.highlights.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import com.syverix.uiToolkit.modifier.defaultPadding as placeholderHeight
import com.syverix.uiToolkit.theme.shimmerBaseColor
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer
import kotlin.jvm.functions.Function2

/**
 * Compose lambda for the shimmer placeholder shown as the loading toolbar title.
 */
internal class ShiftHighlightsLoadingShimmer(
    private val shimmerInstance: Shimmer
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Placeholder loading content (-- shimmer --)
        val modifier = Modifier
            .size(160.dp, placeholderHeight())
            .background(MaterialTheme.colors.shimmerBaseColor)
            .shimmer(shimmerInstance)

        // The spacer draws nothing of its own, so only the modifier's size, color and shimmer
        // appear.
        Spacer(modifier)
    }
}
