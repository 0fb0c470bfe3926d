package com.syverix.uiToolkit.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * Draws a vertical scroll bar at the end edge for [scrollState] while the content is longer than the view.
 * With [isScrollBarFixedSize] the thumb keeps a fixed length; otherwise it shows the visible share of the content.
 */
fun Modifier.verticalScrollBar(scrollState: ScrollState, isScrollBarFixedSize: Boolean = false): Modifier = composed {
    val color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
    drawWithContent {
        drawContent()
        // maxValue is 0 when the content fits and Int.MAX_VALUE before the first measure; no bar
        // is drawn then.
        if (scrollState.maxValue > 0 && scrollState.maxValue < Int.MAX_VALUE) {
            // Placed after verticalScroll, so this draws over the whole content; the viewport is its visible part.
            val contentHeight = size.height
            // Content 3000 px with maxValue 2000 gives a 1000 px view and a 333 px thumb.
            val viewHeight = contentHeight - scrollState.maxValue
            val thumbHeight = if (isScrollBarFixedSize) 48.dp.toPx().coerceAtMost(viewHeight)
            else viewHeight * viewHeight / contentHeight
            // Offset by value because drawing is in content coordinates: at value 2000, top = 2000
            // + 667 = 2667, ending at the viewport's bottom.
            val thumbTop = scrollState.value + (viewHeight - thumbHeight) * scrollState.value / scrollState.maxValue
            val width = 4.dp.toPx()
            drawRoundRect(
                color = color,
                topLeft = Offset(size.width - width, thumbTop),
                size = Size(width, thumbHeight),
                cornerRadius = CornerRadius(width / 2, width / 2)
            )
        }
    }
}
