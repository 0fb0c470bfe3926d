package com.syverix.uiToolkit.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val Brand = Color(0xFF4A2BC2)
private val BrandMedium = Color(0xFF7C63E6)
private val BrandLight = Color(0xFFEDE9FC)
private val BrandSoft = Color(0xFF8F7AEB)
private val TextPrimary = Color(0xFF1C1B1F)
private val ErrorRed = Color(0xFFD32F2F)

/**
 * Screens read [Colors.onPrimary] and [Colors.onSurface] as text colours on light backgrounds, so
 * both are the dark text colour; primary is a medium brand tone on which that text stays readable
 * and which still reads as a link or accent on white. Full screens (alerts, app upgrade) use
 * [Colors.primaryVariant] as their background under that same text, so it is a light brand tint.
 * [Colors.secondary] is both the background of cards and sections under that text (skills) and a
 * text colour on white (a toolbar action), so it is a soft brand tone readable either way.
 */
private val appColors: Colors = lightColors(
    primary = BrandMedium,
    primaryVariant = BrandLight,
    onPrimary = TextPrimary,
    secondary = BrandSoft,
    secondaryVariant = Brand,
    onSecondary = TextPrimary,
    background = Color.White,
    onBackground = TextPrimary,
    surface = Color.White,
    onSurface = TextPrimary,
    error = ErrorRed,
    onError = Color.White,
)

/**
 * Material 3 copy of appColors, so both component sets draw the same brand and text colours. It
 * has no primaryVariant, and surfaceVariant takes Neutral1, the colour cardBackground gives in a
 * light theme.
 */
private val appColorScheme = lightColorScheme(
    primary = BrandMedium,
    onPrimary = TextPrimary,
    secondary = BrandSoft,
    onSecondary = TextPrimary,
    background = Color.White,
    onBackground = TextPrimary,
    surface = Color.White,
    onSurface = TextPrimary,
    surfaceVariant = Neutral1,
    error = ErrorRed,
    onError = Color.White,
)

/**
 * Every Material 2 style takes mintGroteskFamily unless the style names its own family.
 */
private val appTypography = Typography(defaultFontFamily = mintGroteskFamily)

/**
 * The app's theme: brand colours and the Mint Grotesk typography for Material components, and the
 * same colours for the Material 3 components some screens use.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = appColors, typography = appTypography) {
        // Nested inside the Material 2 theme so content can read both MaterialTheme.colors and the
        // Material 3 colorScheme. Material 3 keeps its default typography here.
        androidx.compose.material3.MaterialTheme(colorScheme = appColorScheme, content = content)
    }
}

/** [AppTheme] on a background-coloured surface, for previews of single components. */
@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
    AppTheme {
        // Surface also sets the content colour to onBackground, so preview text is TextPrimary
        // without being set.
        Surface(color = MaterialTheme.colors.background, content = content)
    }
}
