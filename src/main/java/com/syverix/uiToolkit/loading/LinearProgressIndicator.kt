/*
 * Draws Material's linear progress bar at full width and 4 dp tall, with a themed indicator colour
 * over a light grey track painted by the background modifier. The preview shows it with its
 * default colours inside the preview theme.
 */
package com.syverix.uiToolkit.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.theme.PreviewTheme as ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.theme.linearProgressColor

@Composable
fun LinearProgressIndicator(
    color: Color = linearProgressColor(MaterialTheme),
    backgroundColor: Color = Color.LightGray,
) {
    // The fully qualified name reaches Material's indicator rather than this same-named function
    // in this package; no progress is passed, so the bar animates indeterminately.
    androidx.compose.material.LinearProgressIndicator(
        Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(backgroundColor),
        color = color,
    )
}

@Preview
@Composable
fun LinearProgressIndicatorPreview() {
    ShiftKeyComponentDevTheme {
        LinearProgressIndicator()
    }
}
