/*
 * Defines the fixed palette and the colour roles that screens read, as extension properties and
 * functions on Material 2 Colors and Material 3 ColorScheme. Most roles come from a theme slot
 * (primary, surface, background, onSurface), used either directly or with a lower alpha, so they
 * follow whichever colours receive them. A few roles return fixed palette colours whatever the
 * receiver. Roles that branch on isLight use a palette neutral for light colours and fall back to
 * surface or a faded onSurface otherwise.
 */
package com.syverix.uiToolkit.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Palette of the app's colours (values match res/values/colors.xml).
internal val Blue = Color(0xFF1E6FD9)
internal val Green = Color(0xFF2E7D32)
internal val Orange = Color(0xFFF57C00)
internal val Pink = Color(0xFFD81B60)
internal val Purple = Color(0xFF7B3FE4)
internal val Red = Color(0xFFD32F2F)
internal val IconPrimary = Color(0xFF424242)
/**
 * AppTheme's Material 3 scheme also uses this as its surfaceVariant, so changing it shifts
 * Material 3 surfaces as well as the light card and header backgrounds here.
 */
internal val Neutral1 = Color(0xFFFAFAFB)
internal val Neutral2 = Color(0xFFEDEDF0)
internal val Neutral4 = Color(0xFF6E6E78)
internal val Neutral4100 = Color(0xFFE0E0E6)
internal val Neutral4200 = Color(0xFFC8C8D0)

fun white(): Color = Color.White

// Colors (Material 2) roles the screens read; text and line colours follow onSurface, so they also suit a dark theme.
val Colors.secondaryTextColor: Color get() = onSurface.copy(alpha = 0.6f)
/**
 * Returns the property, so both forms give onSurface at 60% alpha; under AppTheme that is the dark
 * text colour at 60% opacity.
 */
fun Colors.secondaryTextColor(): Color = secondaryTextColor
/**
 * The alphas here fall into a few steps: 0.6 mostly for secondary and hint text, 0.38 for disabled
 * and tertiary, 0.12 for dividers, borders and light tints, and 0.08 for loading fills and faint
 * tints.
 */
val Colors.dividerColor: Color get() = onSurface.copy(alpha = 0.12f)
fun Colors.dividerColor(): Color = dividerColor
val Colors.linkColor: Color get() = primary
fun Colors.linkColor(): Color = linkColor
val Colors.accentColor: Color get() = secondary
val Colors.secondaryText: Color get() = secondaryTextColor
/**
 * A plain function rather than an extension; the ColorScheme overload of the same name further
 * down is picked by the argument's type.
 */
fun themeColor(colors: Colors): Color = colors.run { primary }
val Colors.warning: Color get() = Orange
fun Colors.warning(): Color = warning
val Colors.accent: Color get() = secondaryVariant
/**
 * AppTheme's lightColors has isLight set to true, so cards there get Neutral1; a dark Colors gets
 * its own surface.
 */
val Colors.cardBackground: Color get() = if (isLight) Neutral1 else surface
fun Colors.cardBackground(): Color = cardBackground
fun Colors.disabledTextColor(): Color = onSurface.copy(alpha = 0.38f)
val Colors.outlineColor: Color get() = onSurface.copy(alpha = 0.12f)
fun Colors.outlineColor(): Color = outlineColor
val Colors.positive: Color get() = Green
fun Colors.positive(): Color = positive
/**
 * Light colours get the fixed icon grey and dark ones reuse onSurface; skIconColor and iconTint
 * both call this, so a change here moves all three.
 */
fun Colors.skIconTint(): Color = if (isLight) IconPrimary else onSurface
val Colors.skIconColor: Color get() = skIconTint()
val Colors.skSecondaryTextColor: Color get() = secondaryTextColor
val Colors.successColor: Color get() = Green
/**
 * Pairs with badgeContent: a 12% primary fill under full-primary content.
 */
fun Colors.badgeBackground(): Color = primary.copy(alpha = 0.12f)
fun Colors.badgeContent(): Color = primary
fun Colors.borderColor(): Color = onSurface.copy(alpha = 0.12f)
fun Colors.calendarDateTextColor(): Color = onSurface
fun Colors.cardBackgroundColor(): Color = cardBackground
fun Colors.checkedIconColor(): Color = primary
val Colors.ctaBackground: Color get() = primary.copy(alpha = 0.08f)
fun disabledBorderColor(colors: Colors): Color = colors.run { onSurface.copy(alpha = 0.38f) }
fun Colors.disabledColor(): Color = onSurface.copy(alpha = 0.38f)
val Colors.errorColor: Color get() = error
val Colors.contentColor: Color get() = onSurface
val Colors.iconTint: Color get() = skIconTint()
val Colors.primaryTextColor: Color get() = onSurface
val Colors.selectedColor: Color get() = primary
val Colors.selectedTextColor: Color get() = primary
val Colors.shimmerBackground: Color get() = onSurface.copy(alpha = 0.08f)
fun Colors.skSecondaryText(): Color = secondaryTextColor
val Colors.skSecondaryText: Color get() = secondaryTextColor
/**
 * Same rule as cardBackground but written out on its own, so a change to one does not reach the
 * other.
 */
fun Colors.headerBackground(): Color = if (isLight) Neutral1 else surface
fun Colors.headerTextColor(): Color = onSurface
val Colors.helperTextColor: Color get() = secondaryTextColor
fun Colors.highlightColor(): Color = primary
val Colors.hintText: Color get() = onSurface.copy(alpha = 0.6f)
val Colors.inactiveColor: Color get() = if (isLight) Neutral4100 else onSurface.copy(alpha = 0.38f)
fun initialsBackground(colors: Colors): Color = colors.run { primary }
val Colors.itemBackground: Color get() = surface
/**
 * Takes the MaterialTheme object itself and reads its colors, which is a composable read, so these
 * three helpers must run during composition.
 */
@Composable fun largeLoadingColor(theme: MaterialTheme): Color = theme.colors.primary
/**
 * Tints of the fixed Red, 12% here and 60% in softRed; neither follows the theme's error slot.
 */
val Colors.lightRed: Color get() = Red.copy(alpha = 0.12f)
@Composable fun linearProgressColor(theme: MaterialTheme): Color = theme.colors.primary
val Colors.link: Color get() = primary
val Colors.listBackground: Color get() = background
fun Colors.listBackgroundColor(): Color = background
val Colors.loadingBackground: Color get() = onSurface.copy(alpha = 0.08f)
@Composable fun loadingColor(theme: MaterialTheme): Color = theme.colors.primary
fun Colors.mutedText(): Color = onSurface.copy(alpha = 0.6f)
fun Colors.negative(): Color = Red
/**
 * Light colours give the fixed Neutral4 and dark ones onSurface at 60%; skGreySubtitleTwo repeats
 * the same rule.
 */
val Colors.neutral: Color get() = if (isLight) Neutral4 else onSurface.copy(alpha = 0.6f)
fun Colors.onHighlightColor(): Color = onPrimary
val Colors.outlinedButtonBackground: Color get() = surface
val Colors.outlinedButtonBorder: Color get() = primary
val Colors.outlinedButtonText: Color get() = primary
val Colors.placeholderColor: Color get() = onSurface.copy(alpha = 0.08f)
val Colors.primaryColor: Color get() = primary
/**
 * The track before start is the fixed Neutral4200 and turns to primary once started, so only the
 * started colour follows the theme.
 */
val Colors.progressNotStarted: Color get() = Neutral4200
val Colors.progressStarted: Color get() = primary
val Colors.secondaryBackground: Color get() = if (isLight) Neutral2 else surface
val Colors.shimmerBaseColor: Color get() = onSurface.copy(alpha = 0.08f)
val Colors.skBackground: Color get() = background
val Colors.skBorderColor: Color get() = onSurface.copy(alpha = 0.12f)
val Colors.skGreySubtitleTwo: Color get() = if (isLight) Neutral4 else onSurface.copy(alpha = 0.6f)
val Colors.skLinkColor: Color get() = primary
val Colors.skTextPrimary: Color get() = onSurface
val Colors.skTextSecondary: Color get() = secondaryTextColor
val Colors.softRed: Color get() = Red.copy(alpha = 0.6f)
/**
 * Ignores its argument and returns the fixed Green.
 */
fun success(colors: Colors): Color = colors.run { Green }
val Colors.textButtonColor: Color get() = primary
val Colors.textButtonContent: Color get() = primary
val Colors.textColorTertiary: Color get() = onSurface.copy(alpha = 0.38f)
fun themeBackgroundColor(colors: Colors): Color = colors.run { primary.copy(alpha = 0.08f) }
fun themeColorAlt(colors: Colors): Color = colors.run { secondary }
fun themeTextColor(colors: Colors): Color = colors.run { primary }
fun Colors.timerColor(): Color = primary
val Colors.titleText: Color get() = onSurface
fun Colors.titleTextColor(): Color = onSurface
val Colors.bodyTextColor: Color get() = onSurface
val Colors.toolbarBackground: Color get() = background
fun unfocusedBorderColor(colors: Colors): Color = colors.run { onSurface.copy(alpha = 0.6f) }
val Colors.valueText: Color get() = onSurface
val Colors.successIconColor: Color get() = Green
fun Colors.mapColorScheme(): Color = primary

// ColorScheme (Material 3) roles.
fun ColorScheme.secondaryTextColor(): Color = onSurface.copy(alpha = 0.6f)
fun ColorScheme.disabledTextColor(): Color = onSurface.copy(alpha = 0.38f)
/**
 * appColorScheme sets the same primary as appColors, so under AppTheme links look the same on
 * Material 2 and Material 3 screens.
 */
val ColorScheme.linkColor: Color get() = primary
val ColorScheme.tabRowContainer: Color get() = surface
fun themeColor(colorScheme: ColorScheme): Color = colorScheme.primary
/**
 * These six return fixed palette colours and ignore the scheme they are called on.
 */
fun ColorScheme.blue(): Color = Blue
fun ColorScheme.gray(): Color = Neutral4
fun ColorScheme.green(): Color = Green
fun ColorScheme.orange(): Color = Orange
fun ColorScheme.pink(): Color = Pink
fun ColorScheme.purple(): Color = Purple
