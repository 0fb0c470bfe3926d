/*
 * Draws one row of week days for picking a day, with one tappable column per date.
 * HorizontalWeeklyCalendar loops over the given dates. For each one it builds a day-name label, a
 * date number from CalendarDateText laid over an optional selection circle, and a row of color
 * dots looked up by the formatted date key. Days before disableDaysBefore are dimmed and cannot be
 * clicked, and a tap on an enabled day reports the month-year text and then the date through the
 * two callbacks. isOnOrAfter decides which days stay enabled, and the preview supplies a fixed
 * week with sample dots.
 */
package com.syverix.uiToolkit.calendar

import androidx.annotation.ColorRes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syverix.uiToolkit.R
import com.syverix.uiToolkit.formatter.UiDateFormatterUtil
import com.syverix.uiToolkit.modifier.resourceTestTag
import com.syverix.uiToolkit.modifier.smallPadding as spacerWidth
import com.syverix.uiToolkit.modifier.textColor
import com.syverix.uiToolkit.shape.Circle
import com.syverix.uiToolkit.theme.PreviewTheme as ComponentDevTheme
import com.syverix.uiToolkit.theme.calendarDateTextColor
import com.syverix.uiToolkit.theme.calendarTextStyle

import java.time.LocalDate

@Composable
private fun CalendarDateText(day: LocalDate, calendarDateColor: Color, isDayEnabled: Boolean = true) {
    // The top padding is 2dp larger than the bottom padding, which nudges the number slightly
    // downward inside the centered Box that also holds the selection circle.
    val padding = Modifier.padding(
        start = 8.dp,
        top = 12.dp,
        end = 8.dp,
        bottom = 10.dp
    )
    val alpha = if (isDayEnabled) ContentAlpha.high else ContentAlpha.disabled // dim the date when the day is disabled
    val modifier = padding
        .alpha(alpha)
        .resourceTestTag(R.id.weekly_calendar_date_text)

    // The passed color replaces any color in calendarTextStyle, which lets the selected day show
    // white over the brand circle.
    Text(
        text = UiDateFormatterUtil.formatDateText(day),
        modifier = modifier,
        style = MaterialTheme.typography.calendarTextStyle().copy(color = calendarDateColor)
    )
}

@Composable
fun HorizontalWeeklyCalendar(
    selectedDate: LocalDate?,
    daysOfTheWeek: List<LocalDate>,
    dailyCalendarColorDotsForWeek: Map<String, List<Int>>,
    screenWidth: Float,
    disableDaysBefore: LocalDate? = null,
    onDateSelected: (selectedDate: LocalDate) -> Unit,
    onMonthYearChanged: (monthName: String) -> Unit
) {
    val padding = Modifier.padding(vertical = 6.dp)

    val modifier = padding
        .width(screenWidth.dp)
        .resourceTestTag(R.id.weekly_calendar)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        daysOfTheWeek.forEach { date ->
            // Also the key into dailyCalendarColorDotsForWeek
            val currentDate = UiDateFormatterUtil.formatDateKey(date)
            // With no cutoff, every day is enabled. With a cutoff, the cutoff day itself stays
            // enabled because isOnOrAfter also accepts equality.
            val isDayEnabled = if (disableDaysBefore != null) date.isOnOrAfter(disableDaysBefore) else true

            // Selection compares formatted keys rather than LocalDate values, so it follows
            // whatever formatDateKey treats as the same day.
            val isDaySelected = currentDate == selectedDate?.let { UiDateFormatterUtil.formatDateKey(it) }
            // A selected day gets a white number over a brand circle and a brand-colored day name;
            // any other day uses the theme date color and the primary text color.
            val calendarDateColor = if (isDaySelected) {
                colorResource(R.color.white)
            } else {
                MaterialTheme.colors.calendarDateTextColor()
            }
            val calendarDayColor = if (isDaySelected) {
                colorResource(R.color.brand)
            } else {
                colorResource(R.color.text_primary)
            }
            val brandColor = colorResource(R.color.brand)
            val dateModifier = Modifier
                .wrapContentHeight()
                .resourceTestTag(R.id.weekly_calendar_day, date)
            // This remember is tied to its position in the loop, so each slot keeps its own
            // interaction source across recompositions while the list keeps its length and order.
            val interactionSource = remember { MutableInteractionSource() }

            // indication = null removes the ripple. For a disabled day the clickable is turned
            // off, so neither callback fires.
            val columnModifier = dateModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = isDayEnabled
                ) {
                    // Month-year is reported first, then the date; both come from the tapped date,
                    // not from selectedDate.
                    onMonthYearChanged(UiDateFormatterUtil.formatMonthYear(date))
                    onDateSelected(date)
                }

            Column(
                modifier = columnModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val textModifier = Modifier
                    .resourceTestTag(R.id.weekly_calendar_day_text, date)
                    .alpha(alpha = if (isDayEnabled) ContentAlpha.high else ContentAlpha.disabled)
                // The day-name color is also recorded in the semantics tree through textColor,
                // alongside the test tag set above.
                val textSemantics = textModifier
                    .semantics { textColor(calendarDayColor) }
                Text(
                    text = UiDateFormatterUtil.formatDayText(date),
                    modifier = textSemantics,
                    color = calendarDayColor,
                    style = MaterialTheme.typography.calendarTextStyle()
                )
                val contentModifier = Modifier
                Box(
                    contentModifier,
                    contentAlignment = Alignment.Center
                ) {
                    // The circle is emitted before the date text, so inside the centered Box the
                    // text draws on top of the circle.
                    if (isDaySelected) {
                        val selectionModifier = Modifier
                            .resourceTestTag(R.id.weekly_calendar_day_selection, date)
                            .size(dimensionResource(R.dimen.calendar_selected_day_indicator))
                            .padding(top = 2.dp)

                        Circle(
                            selectionModifier,
                            brandColor
                        )
                    }
                    CalendarDateText(
                        day = date,
                        calendarDateColor = calendarDateColor,
                        isDayEnabled = isDayEnabled
                    )
                }
                // The row keeps the dot height even when a day has no dots, so every day column
                // ends up the same height.
                val dotsRowModifier = Modifier
                    .height(dimensionResource(R.dimen.calendar_color_dots_size))
                    .wrapContentWidth()
                    .resourceTestTag(R.id.weekly_calendar_date_dots, date)
                Row(
                    modifier = dotsRowModifier,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // A day missing from the map gets no dots, so map keys must come from the same
                    // formatDateKey that produces currentDate.
                    val colorDots = dailyCalendarColorDotsForWeek[currentDate] ?: emptyList()
                    for ((index, colorRes) in colorDots.withIndex()) {
                        // Each list entry is a color resource id, not a color value, and it is
                        // resolved here.
                        val dotColor = colorResource(colorRes)
                        val colorDotModifier = Modifier
                            .resourceTestTag(R.id.weekly_calendar_date_dots, date, index)
                            .size(dimensionResource(R.dimen.calendar_color_dots_size))
                            .alpha(alpha = if (isDayEnabled) ContentAlpha.high else ContentAlpha.disabled)

                        Circle(
                            colorDotModifier,
                            dotColor
                        )

                        // Spacers go only between dots: three dots get two spacers, and a single
                        // dot gets none.
                        if (index != colorDots.lastIndex) {
                            Spacer(Modifier.width(spacerWidth()))
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview("HorizontalWeeklyCalendar", backgroundColor = 0xFFffffff)
fun HorizontalWeeklyCalendarPreview() {
    // Converts the display width from pixels to dp so the preview row spans the full screen.
    val configuration = LocalContext.current.resources.displayMetrics
    val screenWidth = configuration.widthPixels / configuration.density

    ComponentDevTheme {
        Column {
            val selectedDate = LocalDate.parse("2022-08-22")
            // The week has seven days with the selected day third, and two of the days have no map
            // entry, which shows the no-dots case.
            val daysOfTheWeek = listOf(
                LocalDate.parse("2022-08-20"),
                LocalDate.parse("2022-08-21"),
                LocalDate.parse("2022-08-22"),
                LocalDate.parse("2022-08-23"),
                LocalDate.parse("2022-08-24"),
                LocalDate.parse("2022-08-25"),
                LocalDate.parse("2022-08-26")
            )

            val dailyCalendarColorDotsForWeek = mapOf(
                Pair("2022-08-20", listOf(R.color.blue)),
                Pair("2022-08-21", listOf(R.color.purple, R.color.orange)),
                Pair("2022-08-22", listOf(R.color.purple, R.color.blue, R.color.orange)),
                Pair("2022-08-24", listOf(R.color.orange)),
                Pair("2022-08-25", listOf(R.color.blue, R.color.orange))
            )

            // No disableDaysBefore is passed, so every previewed day is enabled and clickable.
            HorizontalWeeklyCalendar(
                selectedDate = selectedDate,
                daysOfTheWeek = daysOfTheWeek,
                dailyCalendarColorDotsForWeek = dailyCalendarColorDotsForWeek,
                screenWidth = screenWidth,
                onDateSelected = {
                    // Method to get the date selected by the user
                },
                onMonthYearChanged = {
                    // Method to get the month and year of the selected date
                }
            )
        }
    }
}

/**
 * Returns true when the receiver equals the argument or comes after it, which is the same as not
 * being before it: the cutoff day gives true and the day before it gives false.
 */
fun LocalDate.isOnOrAfter(selectedDate: LocalDate): Boolean {
    return this == selectedDate || isAfter(selectedDate)
}
