package com.syverix.uiToolkit.theme

import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * The shimmer of loading placeholders (earnings, shift highlights): the library's sweep, widened
 * so that a whole row of placeholder boxes lights up at once.
 */
fun shimmerTheme(): ShimmerTheme = defaultShimmerTheme.copy(shimmerWidth = 400.dp)
