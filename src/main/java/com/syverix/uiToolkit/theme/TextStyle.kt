/*
 * Defines the toolkit's text styles as extension properties on Material Typography. Each getter
 * copies defaultTextStyle and overrides weight, spacing, size and line height, and four of them
 * also set the bundled font family. The getters are @Composable and build a new TextStyle on every
 * read, so they can only be read during composition and nothing is cached.
 */
package com.syverix.uiToolkit.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.syverix.uiToolkit.R

/**
 * Maps each weight to its own font file. The four styles that use this family each ask for exactly
 * one of these weights; for example, skTitle's Bold resolves to mintgrotesk_bold.
 */
internal val mintGroteskFamily: FontFamily =
    FontFamily(
        Font(R.font.mintgrotesk_regular, FontWeight.Normal),
        Font(R.font.mintgrotesk_medium, FontWeight.Medium),
        Font(R.font.mintgrotesk_bold, FontWeight.Bold),
        Font(R.font.mintgrotesk_display_extrabold, FontWeight.ExtraBold),
    )

// Base style every style below is copied from; built anew on each access.
val defaultTextStyle: TextStyle
    get() = TextStyle(
        platformStyle = PlatformTextStyle(true)
    )

val Typography.skLargeTitle: TextStyle
    @Composable get() =
        defaultTextStyle.copy(
            fontFamily = mintGroteskFamily,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 0.sp,
            fontSize = 38.sp,
            lineHeight = 46.sp
        )

/**
 * Em spacing scales with font size: 0.15.em at 20.sp gives 3sp between letters, while skLargeTitle
 * above uses a fixed 0.sp.
 */
val Typography.skHeadline1: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontFamily = mintGroteskFamily,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.em,
        fontSize = 20.sp,
        lineHeight = 24.sp
    )

val Typography.skHeadline1Medium: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontFamily = mintGroteskFamily,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.15.em,
        fontSize = 20.sp,
        lineHeight = 24.sp
    )

/**
 * Styles that don't set fontFamily leave it null, so their text falls back to the default family
 * rather than the bundled one.
 */
val Typography.skSubtitle: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.em,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )

val Typography.skSubtitleBold: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.em,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )

val Typography.skButton: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.25.em,
        fontSize = 14.sp,
        lineHeight = 16.sp
    )

/**
 * 0.6.em of 10.sp gives 6sp of tracking, the widest letter spacing in this set.
 */
val Typography.skOverline: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.6.em,
        fontSize = 10.sp,
        lineHeight = 16.sp
    )

val Typography.skBody: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.em,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )

/**
 * Unlike skBody, it drops letter spacing to 0.sp while keeping the same size and line height.
 */
val Typography.skBodyBold: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )

/**
 * The only style that sets a color, taken from the current MaterialTheme's onSurface, so it
 * follows theme changes. The others leave color unspecified for the caller or surrounding text to
 * supply.
 */
val Typography.skCaption: TextStyle
    @Composable get() = defaultTextStyle.copy(
        color = MaterialTheme.colors.onSurface,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.4.em,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

/**
 * Same metrics as skCaption but with no color set, so the color comes from the caller or
 * surrounding text.
 */
val Typography.skCaptionSemiBold: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.4.em,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

val Typography.skHeadline2: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.em,
        fontSize = 18.sp,
        lineHeight = 24.sp
    )

val Typography.skTitle: TextStyle
    @Composable get() = defaultTextStyle.copy(
        fontFamily = mintGroteskFamily,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        fontSize = 24.sp,
        lineHeight = 32.sp
    )
