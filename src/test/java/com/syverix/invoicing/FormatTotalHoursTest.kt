package com.syverix.invoicing

import com.syverix.invoicing.compose.formatTotalHours
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The invoice preview's total-hours text: plural and singular hours, and minutes alone under an hour. */
class FormatTotalHoursTest {

    @Test
    fun hoursAndMinutesOfThePreviewsTotal() {
        // The fraction of an hour becomes minutes: 0.5 is 30 min, 0.25 is 15 min.
        assertEquals("7 hrs 30 min", formatTotalHours(BigDecimal("7.5")))
        assertEquals("1 hr 15 min", formatTotalHours(BigDecimal("1.25")))
        // Under an hour the hours part is left out.
        assertEquals("30 min", formatTotalHours(BigDecimal("0.5")))
    }
}
