package com.syverix.uiToolkit.theme

import androidx.compose.runtime.Composable
import com.syverix.uiToolkit.R
import i4.em
import i4.sp
import n1.t1_2
import n1.u3_2
import q3.g0_2
import q3.x_2
import v3.b0_2
import v3.l_2
import v3.m_2
import v3.q_2

/**
 * Each font resource is registered for one weight. Styles that use this family and pick e(), d(),
 * a() or b() get the regular, medium, bold or display extrabold file.
 */
private val mintGroteskFamily: l_2 =
    m_2.a(
        q_2.b(R.font.mintgrotesk_regular, b0_2.s.e()),
        q_2.b(R.font.mintgrotesk_medium, b0_2.s.d()),
        q_2.b(R.font.mintgrotesk_bold, b0_2.s.a()),
        q_2.b(R.font.mintgrotesk_display_extrabold, b0_2.s.b()),
    )

// Base style every style below is copied from; built anew on each access.
val defaultTextStyle: g0_2
    get() = g0_2(
        platformStyle = x_2(true)
    )

val u3_2.skLargeTitle: g0_2
    @Composable get() =
        defaultTextStyle.copy(
            fontFamily = mintGroteskFamily,
            fontWeight = b0_2.s.b(),
            letterSpacing = 0.sp,
            fontSize = 38.sp,
            lineHeight = 46.sp
        )

/**
 * An em spacing scales with font size: 0.15.em at 20.sp gives 3.sp of tracking.
 */
val u3_2.skHeadline1: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontFamily = mintGroteskFamily,
        fontWeight = b0_2.s.e(),
        letterSpacing = 0.15.em,
        fontSize = 20.sp,
        lineHeight = 24.sp
    )

val u3_2.skHeadline1Medium: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontFamily = mintGroteskFamily,
        fontWeight = b0_2.s.d(),
        letterSpacing = 0.15.em,
        fontSize = 20.sp,
        lineHeight = 24.sp
    )

/**
 * No fontFamily is set here, so this style keeps defaultTextStyle's family rather than
 * mintGroteskFamily.
 */
val u3_2.skSubtitle: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.e(),
        letterSpacing = 0.15.em,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )

val u3_2.skSubtitleBold: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.a(),
        letterSpacing = 0.15.em,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )

val u3_2.skButton: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.f(),
        letterSpacing = 0.25.em,
        fontSize = 14.sp,
        lineHeight = 16.sp
    )

val u3_2.skOverline: g0_2
    /**
     * At 10.sp, 0.6.em gives 6.sp of tracking.
     */
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.f(),
        letterSpacing = 0.6.em,
        fontSize = 10.sp,
        lineHeight = 16.sp
    )

val u3_2.skBody: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.e(),
        letterSpacing = 0.25.em,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )

val u3_2.skBodyBold: g0_2
    /**
     * Tracking is a fixed 0.sp, unlike skBody's 0.25.em, which is 3.5.sp at 14.sp.
     */
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.a(),
        letterSpacing = 0.sp,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )

val u3_2.skCaption: g0_2
    /**
     * This is the only style that sets a color, read from t1_2.colors each time it is accessed.
     */
    @Composable get() = defaultTextStyle.copy(
        color = t1_2.colors.onSurface,
        fontWeight = b0_2.s.e(),
        letterSpacing = 0.4.em,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

val u3_2.skCaptionSemiBold: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.f(),
        letterSpacing = 0.4.em,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )

val u3_2.skHeadline2: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontWeight = b0_2.s.e(),
        letterSpacing = 0.15.em,
        fontSize = 18.sp,
        lineHeight = 24.sp
    )

val u3_2.skTitle: g0_2
    @Composable get() = defaultTextStyle.copy(
        fontFamily = mintGroteskFamily,
        fontWeight = b0_2.s.a(),
        letterSpacing = 0.sp,
        fontSize = 24.sp,
        lineHeight = 32.sp
    )
