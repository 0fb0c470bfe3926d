/*
 * Holds two composable lambdas that draw the facility signature screen from fixed signature
 * states, test shift data and an empty push callback. Neither shows the missing-signature warning.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable
import com.syverix.coredomain.model.shift.testdata.shiftTestData
import com.syverix.invoicing.DigitalInvoiceContract
import com.syverix.invoicing.R
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.LocalTime

internal object ComposableSingletonsDigitalInvoiceFacilitySignatureScreenKt {
	/**
	 * Start and end times are equal, the break is zero and totalHours is zero. The state carries
	 * the check-in info message.
	 */
	val lambda1: @Composable () -> Unit = {
		DigitalInvoiceFacilitySignatureScreen(state = DigitalInvoiceContract.SignatureState(staffName = "Jane Doe, CNA", startTime = LocalDateTime.of(2025, 10, 1, 15, 59, 59), breakTime = LocalTime.of(0, 0, 0), endTime = LocalDateTime.of(2025, 10, 1, 15, 59, 59), totalHours = BigDecimal.ZERO, hasCheckOutSignature = false, infoMessageRes = R.string.digital_invoice_signature_check_in_info), displayMissingSignatureWarning = false, shift = shiftTestData(), push = { })
	}
	/**
	 * The span runs from 15:59:59 to 23:59:59 with a 39-minute break and uses the check-out info
	 * message. totalHours is passed in directly as 7.5 and is not computed from these times here.
	 */
	val lambda2: @Composable () -> Unit = {
		DigitalInvoiceFacilitySignatureScreen(state = DigitalInvoiceContract.SignatureState(staffName = "Jane Doe, CNA", startTime = LocalDateTime.of(2025, 10, 1, 15, 59, 59), breakTime = LocalTime.of(0, 39, 0), endTime = LocalDateTime.of(2025, 10, 1, 23, 59, 59), totalHours = BigDecimal.valueOf(7.5), hasCheckOutSignature = false, infoMessageRes = R.string.digital_invoice_signature_check_out_info), displayMissingSignatureWarning = false, shift = shiftTestData(), push = { })
	}
}
