/*
 * Lets Material 3 Typography callers read skSubtitleBold, which comes from the Material 2
 * MaterialTheme that AppTheme sets.
 */
package com.syverix.uiToolkit.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

val androidx.compose.material3.Typography.skSubtitleBold: TextStyle @Composable get() = MaterialTheme.typography.skSubtitleBold
