/*
 * Maps the many text-style names that screens read onto a small set of sk base styles, as
 * extensions on Material 2 Typography. Most names return a base style unchanged. A few copy one
 * with a single change, such as a colour, weight or size. The getters are @Composable so they can
 * run during composition, which linkText needs to read the theme. The last block lets Material 3
 * Typography callers reach the same sk styles by reading them from the Material 2 theme.
 */
package com.syverix.uiToolkit.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Named text styles the screens read; each one is one of the sk styles of TextStyle.kt (MintGrotesk family).
val Typography.bodyStyle: TextStyle @Composable get() = skBody
/**
 * Returns the property, so the call form and the property form always agree.
 */
@Composable fun Typography.bodyStyle(): TextStyle = bodyStyle
val Typography.bodyText: TextStyle @Composable get() = skBody
val Typography.titleStyle: TextStyle @Composable get() = skTitle
@Composable fun Typography.titleStyle(): TextStyle = titleStyle
val Typography.subtitleBold: TextStyle @Composable get() = skSubtitleBold
val Typography.bodyRegular: TextStyle @Composable get() = skBody
/**
 * Bold body text recoloured with the theme's primary, the same slot that Colors.linkColor returns.
 */
val Typography.linkText: TextStyle @Composable get() = skBodyBold.copy(color = MaterialTheme.colors.primary)
@Composable fun Typography.subtitleStyle(): TextStyle = skSubtitle
@Composable fun Typography.body2Regular(): TextStyle = skBody
/**
 * Only the weight changes; size, line height and family come from skBody.
 */
@Composable fun Typography.bodyDefaultMedium(): TextStyle = skBody.copy(fontWeight = FontWeight.Medium)
val Typography.bodyLarge: TextStyle @Composable get() = skSubtitle
val Typography.bodyTextBold: TextStyle @Composable get() = skBodyBold
@Composable fun Typography.bodyTextStyle(): TextStyle = skBody
@Composable fun Typography.boldStyle(): TextStyle = skBodyBold
val Typography.buttonLabel: TextStyle @Composable get() = skButton
@Composable fun Typography.buttonStyle(): TextStyle = skButton
@Composable fun Typography.calendarTextStyle(): TextStyle = skCaptionSemiBold
@Composable fun Typography.captionStyle(): TextStyle = skCaption
val Typography.captionText: TextStyle @Composable get() = skCaption
val Typography.checkedOptionStyle: TextStyle @Composable get() = skSubtitleBold
val Typography.footnoteText: TextStyle @Composable get() = skCaption
@Composable fun Typography.headlineStyle(): TextStyle = skHeadline1
@Composable fun Typography.infoStyle(): TextStyle = skCaption
val Typography.itemText: TextStyle @Composable get() = skSubtitle
val Typography.listHeaderStyle: TextStyle @Composable get() = skOverline
val Typography.menuItemText: TextStyle @Composable get() = skSubtitle
val Typography.optionStyle: TextStyle @Composable get() = skSubtitle
@Composable fun Typography.sectionTitleStyle(): TextStyle = skSubtitleBold
@Composable fun Typography.skBannerTitle(): TextStyle = skSubtitleBold
/**
 * The caption is shrunk to 10 sp with a 14 sp line height; every other setting stays from
 * skCaption.
 */
@Composable fun Typography.skBodyExtraSmall(): TextStyle = skCaption.copy(fontSize = 10.sp, lineHeight = 14.sp)
@Composable fun Typography.skFootnote(): TextStyle = skCaption
@Composable fun Typography.skLabel(): TextStyle = skCaptionSemiBold
val Typography.smallText: TextStyle @Composable get() = skCaption
@Composable fun Typography.subtitleBoldStyle(): TextStyle = skSubtitleBold
val Typography.subtitleBoldText: TextStyle @Composable get() = skSubtitleBold
val Typography.subtitleRegular: TextStyle @Composable get() = skSubtitle
val Typography.subtitleText: TextStyle @Composable get() = skSubtitle
val Typography.supportingText: TextStyle @Composable get() = skCaption
val Typography.titleBold: TextStyle @Composable get() = skTitle
/**
 * Built on the headline style, so titleText and titleStyle give different styles.
 */
val Typography.titleText: TextStyle @Composable get() = skHeadline1Medium
@Composable fun Typography.titleTextStyle(): TextStyle = skHeadline1Medium

/** A style given by a caller, filled in with the base style's platform settings where it leaves them unset. */
fun resolveTextStyle(style: TextStyle): TextStyle = defaultTextStyle.merge(style)

// The sk styles read through Material 3's MaterialTheme.typography.
val androidx.compose.material3.Typography.skBody: TextStyle @Composable get() = MaterialTheme.typography.skBody
/**
 * MaterialTheme here is the Material 2 import, so typography is a Material 2 Typography and
 * skCaption resolves to its extension, not back to this one; switching the import to Material 3
 * would make each getter call itself.
 */
val androidx.compose.material3.Typography.skCaption: TextStyle @Composable get() = MaterialTheme.typography.skCaption
val androidx.compose.material3.Typography.skSubtitle: TextStyle @Composable get() = MaterialTheme.typography.skSubtitle
val androidx.compose.material3.Typography.skTitle: TextStyle @Composable get() = MaterialTheme.typography.skTitle
val androidx.compose.material3.Typography.skHeadline1: TextStyle @Composable get() = MaterialTheme.typography.skHeadline1
val androidx.compose.material3.Typography.skOverline: TextStyle @Composable get() = MaterialTheme.typography.skOverline
