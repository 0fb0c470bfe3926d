/*
 * Turns earnings DTOs into domain models. mapYears walks the years, passing each year's months
 * through mapMonth and each month's weeks through mapWeek. mapEarnings maps one week's per-shift
 * entries. Summary amounts are parsed to BigDecimal by toAmount, while per-shift amounts are kept
 * as the backend's strings.
 */
package com.syverix.earnings.data.model.mapper

import com.syverix.earnings.data.model.EarningDto
import com.syverix.earnings.data.model.EarningMonthDto
import com.syverix.earnings.data.model.EarningWeekDto
import com.syverix.earnings.data.model.EarningYearDto
import com.syverix.earnings.domain.model.Earning
import com.syverix.earnings.domain.model.EarningMonth
import com.syverix.earnings.domain.model.EarningWeek
import com.syverix.earnings.domain.model.EarningYear
import java.math.BigDecimal

/**
 * Maps the earnings DTOs to domain models. Missing counts are 0, missing or unreadable amounts
 * are 0 dollars, and missing texts are empty.
 */
class EarningsMapper {

    /**
     * A null list gives an empty one. Entries keep the order they arrive in, and duplicate years
     * are not merged here.
     */
    fun mapYears(years: List<EarningYearDto>?): List<EarningYear> =
        years.orEmpty().map { year ->
            EarningYear(
                year = year.year,
                shiftCount = year.shiftCount ?: 0,
                paidEarnings = year.paidEarnings.toAmount(),
                pendingEarnings = year.pendingEarnings.toAmount(),
                months = year.months.orEmpty().map(::mapMonth),
            )
        }

    /**
     * A month's weeks are mapped in the order received, and a null weeks list becomes empty.
     */
    private fun mapMonth(month: EarningMonthDto): EarningMonth =
        EarningMonth(
            month = month.month,
            shiftCount = month.shiftCount ?: 0,
            paidEarnings = month.paidEarnings.toAmount(),
            pendingEarnings = month.pendingEarnings.toAmount(),
            weeks = month.weeks.orEmpty().map(::mapWeek),
        )

    private fun mapWeek(week: EarningWeekDto): EarningWeek =
        EarningWeek(
            weekOf = week.weekOf,
            shiftCount = week.shiftCount ?: 0,
            paidEarnings = week.paidEarnings.toAmount(),
            pendingEarnings = week.pendingEarnings.toAmount(),
        )

    /**
     * Deductions become a map keyed by name, so when two deductions share a name, the later amount
     * is the one kept. shiftId and paymentMethodImageUri stay nullable, while the other missing
     * texts become empty.
     */
    fun mapEarnings(earnings: List<EarningDto>?): List<Earning> =
        earnings.orEmpty().map { earning ->
            Earning(
                id = earning.id,
                shiftId = earning.shiftId,
                shiftNumber = earning.shiftNumber.orEmpty(),
                tipsEligible = earning.tipsEligible ?: false,
                showWorkBreakdown = earning.showWorkBreakdown ?: false,
                weekOfPayent = earning.weekOfPayment.orEmpty(),
                year = earning.year.orEmpty(),
                locationName = earning.locationName.orEmpty(),
                paymentMethodImageUri = earning.paymentMethodImageUri,
                paymentMethodType = earning.paymentMethodType.orEmpty(),
                paymentMethodNumber = earning.paymentMethodNumber.orEmpty(),
                hourlyRate = earning.hourlyRate.orEmpty(),
                basePayment = earning.basePayment.orEmpty(),
                tipsAmount = earning.tipsAmount.orEmpty(),
                // Keeps the backend's order of deductions.
                deductions = earning.deductions.orEmpty().associate { it.name to it.amount },
                totalEarnings = earning.totalEarnings.orEmpty(),
                netEarning = earning.netEarning.orEmpty(),
            )
        }

    /**
     * "196.54" becomes 196.54 with its scale kept, while null, "$196.54" or "1,000.00" do not
     * parse and become zero.
     */
    private fun String?.toAmount(): BigDecimal = this?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
