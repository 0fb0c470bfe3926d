package com.syverix.earnings

import com.syverix.earnings.domain.model.EarningMonth
import com.syverix.earnings.domain.model.EarningWeek
import com.syverix.earnings.domain.model.EarningYear
import com.syverix.earnings.items.YearItem

/**
 * Brings the earnings summary into the shape the three tabs draw: one entry per year, per month
 * of a year and per week of a month, and the row positions that let a tap on one tab scroll the
 * finer tab to the matching rows.
 */
class EarningsConsolidator {

    /**
     * Entries that repeat a year (or a month within a year, or a week within a month) are merged
     * into the first one, adding up shift counts and amounts. The order of first appearance is
     * kept.
     */
    fun consolidate(years: List<EarningYear>): List<EarningYear> =
        years
            .groupBy { it.year }
            .map { (_, sameYear) ->
                sameYear.reduce { merged, year ->
                    merged.copy(
                        shiftCount = merged.shiftCount + year.shiftCount,
                        paidEarnings = merged.paidEarnings + year.paidEarnings,
                        pendingEarnings = merged.pendingEarnings + year.pendingEarnings,
                        months = merged.months + year.months,
                    )
                }.let { year -> year.copy(months = consolidateMonths(year.months)) }
            }

    /**
     * Same merge as for years, one level down. The weeks of repeated months are joined first and
     * then merged by weekOf.
     */
    private fun consolidateMonths(months: List<EarningMonth>): List<EarningMonth> =
        months
            .groupBy { it.month }
            .map { (_, sameMonth) ->
                sameMonth.reduce { merged, month ->
                    merged.copy(
                        shiftCount = merged.shiftCount + month.shiftCount,
                        paidEarnings = merged.paidEarnings + month.paidEarnings,
                        pendingEarnings = merged.pendingEarnings + month.pendingEarnings,
                        weeks = merged.weeks + month.weeks,
                    )
                }.let { month -> month.copy(weeks = consolidateWeeks(month.weeks)) }
            }

    /**
     * Weeks with the same weekOf string are added together. groupBy never yields an empty group,
     * so reduce always has an element.
     */
    private fun consolidateWeeks(weeks: List<EarningWeek>): List<EarningWeek> =
        weeks
            .groupBy { it.weekOf }
            .map { (_, sameWeek) ->
                sameWeek.reduce { merged, week ->
                    merged.copy(
                        shiftCount = merged.shiftCount + week.shiftCount,
                        paidEarnings = merged.paidEarnings + week.paidEarnings,
                        pendingEarnings = merged.pendingEarnings + week.pendingEarnings,
                    )
                }
            }

    /**
     * Records each row's position in the next finer tab's list. A year row gets the index of its
     * sticky header in the month list (each year adds a header and its months); a month row gets
     * the index of its first week in the week list (weeks of all months follow one another).
     */
    fun record(yearItems: List<YearItem>?) {
        // Running positions in the month list and the week list; both start at the top of their
        // list.
        var monthListIndex = 0
        var weekListIndex = 0
        yearItems?.forEach { yearItem ->
            yearItem.itemRowIndex = monthListIndex
            // A year takes one header row plus one row per month. For example, years with 2 and 3
            // months start at rows 0 and 3, and the next year at 7.
            monthListIndex += 1 + (yearItem.months?.size ?: 0)
            yearItem.months?.forEach { monthItem ->
                monthItem.itemRowIndex = weekListIndex
                // Weeks have no header rows. For example, months with 4 and 5 weeks start at rows
                // 0 and 4 of the week list.
                weekListIndex += monthItem.weeks?.size ?: 0
            }
        }
    }
}
