package com.syverix.uiToolkit.modifier

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Paddings and spacings on the 4 dp grid (the margin_* dimens); screens read them as `x` or `x()`.
val extraSmallPadding: Dp = 4.dp
/**
 * Each function returns the same value as the property above it.
 */
fun extraSmallPadding(): Dp = extraSmallPadding
val smallPadding: Dp = 8.dp
fun smallPadding(): Dp = smallPadding
val mediumPadding: Dp = 12.dp
fun mediumPadding(): Dp = mediumPadding
val defaultPadding: Dp = 16.dp
fun defaultPadding(): Dp = defaultPadding
val largePadding: Dp = 24.dp
fun largePadding(): Dp = largePadding
val extraLargePadding: Dp = 32.dp
fun extraLargePadding(): Dp = extraLargePadding
val extraExtraLargePadding: Dp = 48.dp
fun extraExtraLargePadding(): Dp = extraExtraLargePadding

// Sizes.
val cornerRadius: Dp = 8.dp
fun cornerRadius(): Dp = cornerRadius
/**
 * Large enough that shapes using it come out with round ends on small controls.
 */
fun skCornerRadius100(): Dp = 100.dp
val smallIconSize: Dp = 16.dp
fun iconSize(): Dp = 24.dp
val iconContainerSize: Dp = 40.dp
fun progressIndicatorSize(): Dp = 24.dp
fun progressIndicatorStrokeWidth(): Dp = 2.dp
val ShiftkeyGradientHeaderSize: Dp = 120.dp

/**
 * 16 dp on all four sides.
 */
fun screenPaddingValues(): PaddingValues = PaddingValues(defaultPadding)

/** The height of the navigation bar at the bottom of the window. */
@Composable
fun navigationBarsPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
