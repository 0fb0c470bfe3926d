/*
 * Builds a fixed tree of sample earnings rows for UI tests: ten years, each holding four months,
 * each holding four weeks. Every amount, count and row index is computed from the year, month and
 * week indexes, so each row's values differ predictably. The three magic getters hand out one
 * year, month and week picked from that tree when the file is first loaded.
 */
package com.syverix.earnings.items.testdata

import com.syverix.earnings.domain.EarningsDateFormatter
import com.syverix.earnings.items.MonthItem
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem
import java.text.DateFormatSymbols
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
    UI test data for the Earnings Items
 */

private val magicYearItem: YearItem = createYearItems()[1]
/**
 * Index 1 picks seed 2 at each level. Each getter returns the same instance on every call, so a
 * change to the mutable itemRowIndex is seen by later callers.
 */
private val magicMonthItem: MonthItem = magicYearItem.months!![1]
private val magicWeekItem: WeekItem = magicMonthItem.weeks!![1]

fun getMagicMonthItem(): MonthItem {
    return magicMonthItem
}

fun getMagicWeekItem(): WeekItem {
    return magicWeekItem
}

fun getMagicYearItem(): YearItem {
    return magicYearItem
}

fun createMonthItems(yearSeed: Int): List<MonthItem> {
    return (1..4).map {
        val monthName = DateFormatSymbols(Locale.US).months[it]
        // For year seed 2 and month 2, paid is 2*1011+500+2 = 2524, formatted as $2,524.00, and
        // itemRowIndex is 2*12+2 = 26.
        MonthItem(
            monthShortName = monthName,
            month = it,
            shiftCount = it.toString(),
            paidEarningsFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(it * 1011 + 500 + yearSeed),
            pendingEarningsFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(it * 101 + 100 + yearSeed),
            weeks = createWeekItems(yearSeed, it),
            itemRowIndex = (yearSeed * 12) + it
        )
    }
}

fun createWeekItems(yearSeed: Int, monthSeed: Int): List<WeekItem> {
    return (1..4).map {
        // Week n falls 7n days after the 5th of the month. Week 4 is 28 days later and can roll
        // into the next month, which LocalDate handles.
        val weekDate = LocalDate.of(2019 + yearSeed, monthSeed, 5).plusDays((it * 7).toLong()).format(DateTimeFormatter.ISO_LOCAL_DATE)
        val formattedDateRange = EarningsDateFormatter.formatDateRange(weekDate)
        WeekItem(
            weekOf = weekDate.toString(),
            month = monthSeed,
            dateRangeFrom = formattedDateRange?.first ?: "",
            dateRangeTo = formattedDateRange?.second ?: "",
            shiftCount = (it+monthSeed).toString(),
            paidEarningsFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(it * 205 + 100 + (monthSeed*11) + yearSeed),
            pendingEarningsFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(it * 42 + 50 + (monthSeed*11) + yearSeed)
        )
    }
}
fun createYearItems(): List<YearItem> {
    return (1..10).map {
        YearItem(
            year = (2019+it).toString(),
            shiftCount = it.toString(),
            paidEarningsFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(it * 1011 + 1000),
            pendingEarningsFormatted = NumberFormat.getCurrencyInstance(Locale.US).format(it * 101 + 500),
            months = createMonthItems(it),
            itemRowIndex = it
        )
    }
}
