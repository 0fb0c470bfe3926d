package com.syverix.earnings

import com.syverix.earnings.domain.EarningsDateFormatter
import com.syverix.earnings.domain.model.EarningYear
import com.syverix.earnings.items.MonthItem
import com.syverix.earnings.items.WeekItem
import com.syverix.earnings.items.YearItem
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Always formatted as US dollars, whatever the device locale; for example, 1234.5 gives
 * "$1,234.50".
 */
private fun BigDecimal.formatPaid(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this)

/**
 * Pending earnings read as an addition to the paid amount ("+$196.54"); none pending gives an
 * empty string, which the row leaves blank.
 */
private fun BigDecimal.formatPending(): String =
    if (signum() == 0) "" else "+" + NumberFormat.getCurrencyInstance(Locale.US).format(this)

/**
 * Builds the rows of the three tabs. monthNames holds the twelve month names from January; a
 * month row shows the first three letters. Row positions are set by EarningsConsolidator.record.
 */
fun List<EarningYear>.toYearItems(monthNames: List<String>): List<YearItem> =
    map { year ->
        YearItem(
            year = year.year.toString(),
            shiftCount = year.shiftCount.toString(),
            paidEarningsFormatted = year.paidEarnings.formatPaid(),
            pendingEarningsFormatted = year.pendingEarnings.formatPending(),
            months = year.months.map { month ->
                MonthItem(
                    monthShortName = monthNames.getOrNull(month.month - 1)?.take(3).orEmpty(),
                    month = month.month,
                    shiftCount = month.shiftCount.toString(),
                    paidEarningsFormatted = month.paidEarnings.formatPaid(),
                    pendingEarningsFormatted = month.pendingEarnings.formatPending(),
                    weeks = month.weeks.map { week ->
                        val dateRange = EarningsDateFormatter.formatDateRange(week.weekOf)
                        // When the range cannot be formatted, the raw weekOf becomes the start and
                        // the end is left empty.
                        WeekItem(
                            weekOf = week.weekOf,
                            month = month.month,
                            dateRangeFrom = dateRange?.first ?: week.weekOf,
                            dateRangeTo = dateRange?.second.orEmpty(),
                            shiftCount = week.shiftCount.toString(),
                            paidEarningsFormatted = week.paidEarnings.formatPaid(),
                            pendingEarningsFormatted = week.pendingEarnings.formatPending(),
                        )
                    },
                )
            },
        )
    }

/**
 * The week's date range as one line, e.g. "SEP 05, 2021 - SEP 11, 2021"; used as the title of the
 * week's shifts screen.
 */
fun dateRangeOf(item: WeekItem): String = item.dateRangeFrom + item.dateRangeTo
