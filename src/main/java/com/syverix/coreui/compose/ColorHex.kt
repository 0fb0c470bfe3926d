package com.syverix.coreui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** "#RRGGBB" (alpha left out), as HTML colour attributes in string resources take it. */
fun Color.toHexString(): String = String.format("#%06X", 0xFFFFFF and toArgb())
