/*
 * Renders an attendance summary card for the schedule screen. ScheduleAttendanceRecord applies the
 * app theme and a full-width, surface-colored Column, then hands the Attendance to
 * AttendanceRecord, which draws an elevated rounded card. Inside the card, hasNoAttendance chooses
 * one of two layouts: a grey clock beside a no-shifts message, or a colored clock, a percentage
 * figure and the booked, no-show and cancelled breakdown from ScheduleAttendanceRecordDetails.
 * Only the Attendance argument flows in, and every color and string is read from resources at
 * composition. The preview functions pass fixed Attendance values through the same public entry
 * point.
 */
package com.syverix.schedule.ui.compose.attendance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.coredomain.model.profile.Attendance
import com.syverix.coreui.util.attendanceColorRes
import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.schedule.R
import com.syverix.schedule.ui.util.hasNoAttendance
import com.syverix.uiToolkit.DayAndNightPreview
import com.syverix.uiToolkit.AttendanceRecordClock as attendanceRecordClock
import com.syverix.uiToolkit.AttendanceRecordPercentage as attendanceRecordPercentage
import com.syverix.uiToolkit.modifier.defaultPadding as spacingVertical
import com.syverix.uiToolkit.modifier.defaultPadding as spacingHorizontal
import com.syverix.uiToolkit.modifier.mediumPadding as spacingMedium
import com.syverix.uiToolkit.modifier.smallPadding as spacingSmall
import com.syverix.uiToolkit.theme.AppTheme as SKTheme
import com.syverix.uiToolkit.theme.skCaption

/**
 * Builds the card content from one Attendance; it applies no theme itself, so it relies on a
 * caller such as ScheduleAttendanceRecord to supply MaterialTheme.
 */
@Composable
internal fun AttendanceRecord(attendance: Attendance) {
   val backgroundBlurColor = colorResource(id = R.color.neu4_200)
   // The highlight color comes from attendanceColorRes, which takes both the percentage and
   // totalCount, so equal percentages with different totals may get different colors.
   val lineClockColor = colorResource(id = attendanceColorRes(attendance.percentage, attendance.totalCount))
   // The percentage is passed as the clock's fill value in both branches. In the no-attendance
   // branch the base and highlight colors are the same, so the fill amount does not change what is
   // seen.
   val progressClock = attendance.percentage

   // Rating card
   Surface(
      modifier = Modifier
         .padding(
            start = spacingSmall(),
            top = spacingMedium(),
            end = spacingSmall(),
            bottom = spacingSmall()
         )
         .wrapContentHeight(),
      shape = RoundedCornerShape(spacingSmall()),
      elevation = spacingMedium()
   ) {
      // spacingHorizontal and spacingVertical both alias defaultPadding, so the inner padding is
      // the same on both axes.
      Row(
         modifier = Modifier
            .padding(horizontal = spacingHorizontal(), vertical = spacingVertical())
            .fillMaxWidth(),
         horizontalArrangement = Arrangement.Start,
         verticalAlignment = Alignment.CenterVertically
      ) {
         if (attendance.hasNoAttendance()) {
            // Without attendance the clock is drawn in the base color only
            Column(modifier = Modifier.weight(1f)) {
               attendanceRecordClock(
                  baseColor = backgroundBlurColor,
                  highlightColor = backgroundBlurColor,
                  highlightFillValue = progressClock
               )
            }
            // With weights 1 and 7 the clock gets one eighth of the row width and the message gets
            // the other seven eighths.
            Column(modifier = Modifier.weight(7f)) {
               ScheduleAttendanceRecordNoShifts()
            }
         } else {
            Column(modifier = Modifier.weight(1f)) {
               attendanceRecordClock(
                  baseColor = backgroundBlurColor,
                  highlightColor = lineClockColor,
                  highlightFillValue = progressClock
               )
            }
            // Weights 1, 3 and 3 split the row into sevenths: one seventh for the clock and three
            // sevenths each for the percentage and the details.
            Column(modifier = Modifier.weight(3f)) {
               attendanceRecordPercentage(percentage = attendance.percentage)
            }
            Column(modifier = Modifier.weight(3f)) {
               ScheduleAttendanceRecordDetails(attendanceRecord = attendance)
            }
         }
      }
   }
}

/**
 * Previews are excluded from the coverage report and reach the card only through
 * ScheduleAttendanceRecord, so they show it with the theme applied.
 */
@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun OkScheduleAttendanceRecordPreview() {
   val okAttendance = Attendance(
      percentage = 92,
      totalCount = 459,
      booked = 28,
      unresolvedCount = 53,
      noShow = 0,
      cancelled = 458
   )

   // Here noShow is 0 and cancelled is 458, so the details show the no-show line in text_primary
   // at normal weight and the cancelled line in red and bold.
   ScheduleAttendanceRecord(attendance = okAttendance)
}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun GoodScheduleAttendanceRecordPreview() {
   val goodAttendance = Attendance(
      percentage = 96,
      totalCount = 454,
      booked = 20,
      unresolvedCount = 30,
      noShow = 0,
      cancelled = 458
   )

   ScheduleAttendanceRecord(attendance = goodAttendance)

}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun BadScheduleAttendanceRecordPreview() {
   val badAttendance = Attendance(
      percentage = 70,
      totalCount = 454,
      booked = 56,
      unresolvedCount = 79,
      noShow = 0,
      cancelled = 458
   )
   ScheduleAttendanceRecord(attendance = badAttendance)

}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun EmptyScheduleAttendanceRecordPreview() {
   val noShiftsAttendance = Attendance(
      percentage = 0,
      totalCount = 0,
      booked = 0,
      unresolvedCount = 0,
      noShow = 0,
      cancelled = 0
   )
   ScheduleAttendanceRecord(attendance = noShiftsAttendance)

}

@ExcludeFromJacocoGeneratedReport
@DayAndNightPreview
@Composable
fun ScheduleAttendanceRecordWithOnlyUnresolvedShiftsPreview() {
   val unresolvedShiftsAttendance = Attendance(
      percentage = 0,
      totalCount = 0,
      booked = 0,
      unresolvedCount = 0,
      noShow = 1,
      cancelled = 1
   )
   ScheduleAttendanceRecord(attendance = unresolvedShiftsAttendance)

}

/**
 * The caller's modifier is applied first, and fillMaxWidth and the surface background are chained
 * after it.
 */
@Composable
fun ScheduleAttendanceRecord(
   modifier: Modifier = Modifier,
   attendance: Attendance
) {
   SKTheme {
      Column(
         modifier = modifier
            .fillMaxWidth()
            .background(
               color = MaterialTheme.colors.surface
            )
      ) {
         AttendanceRecord(
            attendance = attendance
         )
      }
   }
}

@Composable
private fun ScheduleAttendanceRecordDetails(
   attendanceRecord: Attendance
) {
   val noShow = attendanceRecord.noShow
   val booked = attendanceRecord.booked
   val cancelled = attendanceRecord.cancelled

   // Each highlight depends only on its own count being above zero. For example, noShow 0 with
   // cancelled 1 leaves the no-show line in text_primary and turns the cancelled line red.
   val noShowColor = when (noShow > 0) {
      true -> colorResource(R.color.red)
      false -> colorResource(R.color.text_primary)
   }
   val cancelledColor = when (cancelled > 0) {
      true -> colorResource(R.color.red)
      false -> colorResource(R.color.text_primary)
   }
   // Only the value texts use these weights. The labels are always bold, so a nonzero count
   // changes the color of its label but not the label's weight.
   val noShowStyle = when (noShow > 0) {
      true -> FontWeight.Bold
      false -> FontWeight.Normal
   }
   val cancelledStyle = when (cancelled > 0) {
      true -> FontWeight.Bold
      false -> FontWeight.Normal
   }

   SKTheme {
      Row {
         // Labels
         Column(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
         ) {
            // Booked is never highlighted: its label is always bold in the default color, and its
            // value is normal weight.
            Text(
               text = stringResource(R.string.booked),
               fontWeight = FontWeight.Bold,
               style = MaterialTheme.typography.skCaption
            )
            Text(
               text = stringResource(R.string.no_show),
               color = noShowColor,
               fontWeight = FontWeight.Bold,
               style = MaterialTheme.typography.skCaption
            )
            Text(
               text = stringResource(R.string.cancelled),
               color = cancelledColor,
               fontWeight = FontWeight.Bold,
               style = MaterialTheme.typography.skCaption
            )
         }
         // Values
         Column(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
         ) {
            // Labels and values sit in two separate Columns, so they line up by position alone. A
            // line added to one Column needs a matching line in the same place in the other, and
            // both need the same caption style.
            Text(
               text = booked.toString(),
               style = MaterialTheme.typography.skCaption
            )
            Text(
               text = noShow.toString(),
               color = noShowColor,
               fontWeight = noShowStyle,
               style = MaterialTheme.typography.skCaption
            )
            Text(
               text = cancelled.toString(),
               color = cancelledColor,
               fontWeight = cancelledStyle,
               style = MaterialTheme.typography.skCaption
            )
         }
      }
   }
}

/**
 * Shown in the wide column of the no-attendance layout; its 16 dp start padding matches the gap
 * before the values column in the details view.
 */
@Composable
private fun ScheduleAttendanceRecordNoShifts() {
   Column(
      modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      Text(
         text = stringResource(R.string.schedule_no_shifts_reliability_score_message),
         color = colorResource(R.color.text_primary),
         lineHeight = 16.sp,
         style = MaterialTheme.typography.skCaption
      )
   }
}
