/*
 * Renders an attendance record as a card row: a ring with the percentage at its centre, then a
 * reliability title followed by either booked, no-show and cancelled counts or an empty-state
 * message. The percentage is first sorted into an AttendanceType bucket. That bucket sets the
 * ring's colour through getHighlightColor, and the NO_DATA bucket hides the arc. Whether the
 * counts or the empty message appear depends only on the percentage being above zero, not on the
 * bucket. resolveShiftsLabelColor gives each no-show and cancelled label the same colour as its
 * number.
 */
package com.syverix.profile.parts

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.coredomain.model.profile.Attendance
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.profile.R
import com.syverix.uiToolkit.modifier.defaultPadding
import com.syverix.uiToolkit.modifier.smallPadding
import com.syverix.uiToolkit.spacer.LargeHorizontalSpacer
import com.syverix.uiToolkit.spacer.MediumHorizontalSpacer
import com.syverix.uiToolkit.spacer.SmallHorizontalSpacer
import com.syverix.uiToolkit.theme.AppTheme
import com.syverix.uiToolkit.theme.cardBackground
import com.syverix.uiToolkit.theme.skBody
import com.syverix.uiToolkit.theme.subtitleBold
import com.syverix.uiToolkit.theme.negative
import com.syverix.uiToolkit.theme.positive
import com.syverix.uiToolkit.theme.warning
import kotlin.math.min

@Composable
fun AttendanceWidget(
    attendance: Attendance,
) {
    // Entries are checked in declaration order, so if two ranges overlap the earlier one wins. A
    // percentage that falls in no range becomes NO_DATA.
    val type = AttendanceType.entries.firstOrNull {
        attendance.percentage in it.range
    } ?: AttendanceType.NO_DATA

    // The colour is worked out here, outside the Canvas lambda, because getHighlightColor reads
    // MaterialTheme and so must be called from composable code.
    val attendanceHighlightColor = getHighlightColor(type)

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .background(MaterialTheme.colors.cardBackground())
            .padding(defaultPadding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val density = LocalDensity.current
        // Stroke takes its width in pixels, so the small padding size is converted using the
        // current density. The track circle and the arc share this width so the two rings overlap
        // exactly.
        val strokeWidth = with(density) { smallPadding().toPx() }

        Box(
            modifier = Modifier.size(Attendance_Circle_Size),
            contentAlignment = Alignment.TopStart,
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Draws the full background track first so the coloured arc is painted on top of
                // it. The radius is half the shorter side, centred in the canvas.
                drawCircle(
                    brush = SolidColor(Attendance_Circle_Background),
                    style = Stroke(strokeWidth),
                    radius = size.minDimension / 2,
                )

                // NO_DATA shows only the grey track with no coloured progress.
                if (type != AttendanceType.NO_DATA) {
                    // With no topLeft or size given, the arc fills the whole canvas, the same
                    // bounds as the track circle. The start angle of -90 puts the start at 12
                    // o'clock, because Compose measures angles clockwise from 3 o'clock. For
                    // example, 75 gives 0.75 × 360 = 270 degrees, and 150 is capped by min to a
                    // full 360.
                    drawArc(
                        brush = SolidColor(attendanceHighlightColor),
                        useCenter = false,
                        style = Stroke(strokeWidth, cap = StrokeCap.Round),
                        startAngle = -90f,
                        sweepAngle = (360 * min(attendance.percentage / 100.0, 1.0)).toFloat(),
                    )
                }
            }
            // A percentage of zero or below shows the placeholder "--%", which matches the
            // empty-message branch below.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = if (attendance.percentage > 0) "${attendance.percentage}%" else "--%",
                style = TextStyle(
                    fontSize = 28.sp,
                    lineHeight = 34.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.36.sp,
                ),
                color = MaterialTheme.colors.onSurface,
            )
        }
        LargeHorizontalSpacer()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                modifier = Modifier.padding(bottom = smallPadding()),
                text = stringResource(id = R.string.reliability),
                style = MaterialTheme.typography.subtitleBold,
                color = MaterialTheme.colors.onSurface,
            )
            // This check uses the raw percentage, not the bucket. A record in a non-NO_DATA bucket
            // can still show the empty message if its percentage is zero or less.
            if (attendance.percentage > 0) {
                // Each colour is resolved once and used for both the label and its count, so a
                // row's label and number are always tinted the same.
                val noShowColor = resolveShiftsLabelColor(attendance.noShow)
                val cancelledColor = resolveShiftsLabelColor(attendance.cancelled)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = R.string.booked),
                            style = MaterialTheme.typography.skBody,
                            color = MaterialTheme.colors.onSurface
                        )
                        Text(
                            text = stringResource(id = R.string.no_show),
                            style = MaterialTheme.typography.skBody,
                            color = noShowColor
                        )
                        Text(
                            text = stringResource(id = R.string.cancelled),
                            style = MaterialTheme.typography.skBody,
                            color = cancelledColor
                        )
                    }
                    MediumHorizontalSpacer()
                    // This column lines its values up row for row with the label column before it,
                    // so both must keep the same order: booked, no-show, cancelled.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = attendance.booked.toString(),
                            style = MaterialTheme.typography.skBody,
                            color = MaterialTheme.colors.onSurface
                        )
                        Text(
                            text = attendance.noShow.toString(),
                            style = MaterialTheme.typography.skBody,
                            color = noShowColor
                        )
                        Text(
                            text = attendance.cancelled.toString(),
                            style = MaterialTheme.typography.skBody,
                            color = cancelledColor
                        )
                    }
                }
            } else {
                Text(
                    text = stringResource(id = R.string.reliability_empty),
                    style = MaterialTheme.typography.skBody,
                    color = MaterialTheme.colors.onSurface
                )
            }
        }
        SmallHorizontalSpacer()
    }
}

@Composable
@Preview
@ExcludeFromJacocoGeneratedReport
private fun AttendanceWidgetPreview() {
    AppTheme {

    }
}

@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
@ExcludeFromJacocoGeneratedReport
private fun AttendanceWidgetPreviewDark() {
    AppTheme {

    }
}

/**
 * Colour of the unfilled track drawn under the progress arc.
 */
private val Attendance_Circle_Background = Color(0x4D96A4AC)
/**
 * Side length of the square box that holds both the ring and the centred percentage text.
 */
private val Attendance_Circle_Size = 96.dp

/**
 * Maps each bucket to a theme colour: GOOD to positive, FAIR to warning, POOR to negative. Any
 * other bucket falls back to onSurface, although for NO_DATA the arc that would use this colour is
 * never drawn.
 */
@Composable
private fun getHighlightColor(type: AttendanceType): Color {
    return when (type) {
        AttendanceType.GOOD -> MaterialTheme.colors.positive()
        AttendanceType.FAIR -> MaterialTheme.colors.warning()
        AttendanceType.POOR -> MaterialTheme.colors.negative()
        else -> MaterialTheme.colors.onSurface
    }
}

/**
 * A positive count is drawn in the primary colour to stand out. Zero or a negative count uses the
 * normal onSurface text colour.
 */
@Composable
private fun resolveShiftsLabelColor(shiftsCount: Int): Color {
    return if (shiftsCount > 0) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
}
