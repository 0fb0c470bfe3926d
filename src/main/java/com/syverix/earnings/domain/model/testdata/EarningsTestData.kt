/*
 * Builds a fixed list of sample Earning records for tests, where ids, shift numbers, rates and
 * amounts vary with the index and every other field is the same.
 */
package com.syverix.earnings.domain.model.testdata

import com.syverix.earnings.domain.model.Earning
import java.math.BigDecimal

private val zero: BigDecimal = BigDecimal.ZERO
private val one: BigDecimal = BigDecimal.ONE
private val ten: BigDecimal = BigDecimal.TEN

fun createSampleEarnings(): List<Earning> {
    // The range 0..3 includes both ends, so four records are made; for ix = 2 the id is "12",
    // hourly rate "12.2", tips "$23.75" and net earning "$21.45".
    return (0..3).map { ix ->
        Earning(
            id = "1$ix",
            shiftNumber = "$ix",
            tipsEligible = false,
            showWorkBreakdown = false,
            weekOfPayent = "FEB 14 -",
            year = "2022",
            locationName = "Maple Grove Residence",
            paymentMethodImageUri = null,
            paymentMethodType = "Card",
            paymentMethodNumber = "5555666677778888",
            hourlyRate = "1$ix.$ix",
            basePayment = "$$ix.50",
            tipsAmount = "$${ix}3.75",
            deductions = mapOf(Pair("MedMal Insurance", "-$0.16"), Pair("Occupational Accident Insurance", "-$2.14")),
            totalEarnings = "-$2.30",
            netEarning = "$${ix * 10 + 1}.45"
        )
    }

}
