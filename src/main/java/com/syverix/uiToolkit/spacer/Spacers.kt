package com.syverix.uiToolkit.spacer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Vertical gaps on the 4 dp grid; the default gap is 16 dp (margin_default).
@Composable
fun VerticalSpacer(size: Dp = 16.dp) = Spacer(Modifier.height(size))

/**
 * Sizes match the paddings in Dimens: 4, 8, 12, 24, 32 and 48 dp.
 */
@Composable
fun ExtraSmallVerticalSpacer() = VerticalSpacer(4.dp)

@Composable
fun SmallVerticalSpacer() = VerticalSpacer(8.dp)

/**
 * 6 dp, the one vertical gap off the 4 dp grid.
 */
@Composable
fun Spacer6() = VerticalSpacer(6.dp)

@Composable
fun MediumVerticalSpacer() = VerticalSpacer(12.dp)

@Composable
fun LargeVerticalSpacer() = VerticalSpacer(24.dp)

@Composable
fun ExtraLargeVerticalSpacer() = VerticalSpacer(32.dp)

@Composable
fun ExtraExtraLargeVerticalSpacer() = VerticalSpacer(48.dp)

// Takes the height left in the column.
@Composable
fun ColumnScope.SpacerVerticalFill() = Spacer(Modifier.weight(1f))

// Horizontal gaps; the default gap is 16 dp.
@Composable
fun HorizontalSpacer(size: Dp = 16.dp) = Spacer(Modifier.width(size))

/**
 * Same steps as the vertical spacers, without the 6 dp and the 32 and 48 dp ones.
 */
@Composable
fun ExtraSmallHorizontalSpacer() = HorizontalSpacer(4.dp)

@Composable
fun SmallHorizontalSpacer() = HorizontalSpacer(8.dp)

@Composable
fun MediumHorizontalSpacer() = HorizontalSpacer(12.dp)

@Composable
fun LargeHorizontalSpacer() = HorizontalSpacer(24.dp)

// Takes the width left in the row.
@Composable
fun RowScope.RowSpacer() = Spacer(Modifier.weight(1f))
