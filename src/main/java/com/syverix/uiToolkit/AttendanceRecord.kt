/*
 * Draws an attendance reliability indicator in Compose: a caption over a percentage, and a small
 * clock-shaped ring gauge. AttendanceRecordClock only wraps ClockView in a Column. ClockView draws
 * a full ring in the base color on a fixed-size Canvas, then a highlight arc that runs clockwise
 * from the top according to the fill value, then two highlight-colored hands placed at fixed
 * fractions of the canvas. The two previews render each piece inside AppTheme with sample values.
 */
package com.syverix.uiToolkit

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.skCaption
import com.syverix.uiToolkit.theme.skTitle
import kotlin.math.min

/**
 * The percentage is printed as given, with "%" appended and no clamping, so 90 shows "90%" and 130
 * shows "130%".
 */
@Composable
fun AttendanceRecordPercentage(
    percentage: Int,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.reliability),
            lineHeight = 16.sp,
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.skCaption
        )

        Text(
            modifier = Modifier,
            text = "$percentage%",
            color = colorResource(R.color.text_primary),
            style = MaterialTheme.typography.skTitle
        )
    }
}

/**
 * The fill value is passed through unchanged; only ClockView caps it, and only at the upper end.
 */
@Composable
fun AttendanceRecordClock(
    baseColor: Color, // Base color for the full circle
    highlightColor: Color, // Color for the filled arc
    highlightFillValue: Int // The percentage of the circle to fill (0 to 100)
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClockView(baseColor, highlightColor, highlightFillValue)
    }
}

@Composable
fun ClockView(
    circleBaseColor: Color,
    circleHighlightColor: Color,
    highlightFillValue: Int
) {
    // The 2 dp padding shrinks the 44 dp box to a 40 dp drawing area; all sizes below are in
    // pixels of that area.
    Canvas(
        modifier = Modifier
            .then(Modifier.size(44.dp))
            .padding(2.dp)
    ) {
        val strokeWidth = 12f
        // The ring's stroke is centered on this radius, so half of its 12 px width falls outside
        // the drawing area, into the padding.
        val radius = size.width / 2

        // Full circle in the base color
        drawCircle(
            brush = SolidColor(circleBaseColor),
            radius = radius,
            style = Stroke(width = strokeWidth)
        )

        // Arc filled by the percentage, with rounded stroke endings
        val arcDegrees = (min(highlightFillValue.toDouble() / 100, 1.0) * 360).toFloat()
        // The value is divided by 100 and capped at 1.0, then scaled to 360: 70 gives 252 degrees
        // and 150 gives a full 360. With no size given, the arc fills the draw area and lines up
        // with the ring. Angles count clockwise from three o'clock, so -90 starts at twelve.
        drawArc(
            brush = SolidColor(circleHighlightColor),
            startAngle = -90f, // Start at the top
            sweepAngle = arcDegrees, // Based on percentage
            useCenter = false,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round) // Round the line ends
        )

        // Draw clock hands inside the circle
        val innerSidePadding = (size.width * 0.5).toFloat()
        val innerTopPadding = (size.height * 0.3).toFloat()
        val innerBottomPadding = (size.height * 0.5).toFloat()
        val innerRackerPaddingRight = (size.width * 0.51).toFloat()
        val innerRackerPaddingBottom = (size.height * 0.51).toFloat()

        // On a 100 px area this hand runs straight up from the center, at x = 50, from y = 50 to y
        // = 30.
        drawLine(
            color = circleHighlightColor,
            start = Offset(innerSidePadding, innerTopPadding),
            end = Offset(innerSidePadding, innerBottomPadding),
            strokeWidth = strokeWidth - 2, // Slightly smaller than circle stroke width
            cap = StrokeCap.Round
        )

        // This hand starts just off the center, at 0.51 of each side, and points down and right to
        // (0.7 w, 0.65 h).
        drawLine(
            color = circleHighlightColor,
            start = Offset(innerRackerPaddingRight, innerRackerPaddingBottom),
            end = Offset((size.width * 0.7).toFloat(), (size.height * 0.65).toFloat()),
            strokeWidth = strokeWidth - 2, // Slightly smaller than circle stroke width
            cap = StrokeCap.Round
        )
    }
}

@Preview(showBackground = true)
@Composable
fun AttendanceRecordPreview(){
    AppTheme {
        AttendanceRecordPercentage(percentage = 90)
    }
}

/**
 * A fill of 70 sweeps 252 degrees of the ring.
 */
@Preview(showBackground = true)
@Composable
fun AttendanceRecordClockPreview(){
    AppTheme {
        AttendanceRecordClock(
            baseColor = Color.White,
            highlightColor = Color.Green,
            highlightFillValue = 70
        )
    }
}
