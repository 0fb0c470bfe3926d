/*
 * Holds one composable lambda that draws the read-only signature view from a fixed signature state
 * and test shift data. The state includes first and last names.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable
import com.syverix.coredomain.model.shift.testdata.shiftTestData
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.LocalTime

internal object ComposableSingletonsDigitalInvoiceViewSignatureScreenKt {
	/**
	 * Times run from 15:59:59 to 23:59:59 with a 39-minute break, and totalHours is given directly
	 * as 7.5. The state uses the check-in info message with hasCheckOutSignature set to false.
	 */
	val lambda1: @Composable () -> Unit = {
		DigitalInvoiceViewSignatureScreen(state = DigitalInvoiceContract.SignatureState(firstName = "Michael", lastName = "Jordan", staffName = "Michael Jordan, MVP", startTime = LocalDateTime.of(2025, 10, 1, 15, 59, 59), breakTime = LocalTime.of(0, 39, 0), endTime = LocalDateTime.of(2025, 10, 1, 23, 59, 59), totalHours = BigDecimal.valueOf(7.5), hasCheckOutSignature = false, infoMessageRes = R.string.digital_invoice_signature_check_in_info), shift = shiftTestData())
	}
}
