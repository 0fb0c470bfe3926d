package com.syverix.uiToolkit.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syverix.uiToolkit.theme.ShiftKeyComponentDevTheme
import com.syverix.uiToolkit.theme.linearProgressColor
import n1.e2_2
import n1.t1_2
import t2.q1_2

@Composable
fun LinearProgressIndicator(
    color: q1_2 = linearProgressColor(t1_2.a),
    backgroundColor: q1_2 = q1_2.b.g(),
) {
    // The background is applied through the modifier, so it fills the whole 4 dp track behind the
    // indicator, and the bar stretches to the parent's full width.
    e2_2.f(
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
