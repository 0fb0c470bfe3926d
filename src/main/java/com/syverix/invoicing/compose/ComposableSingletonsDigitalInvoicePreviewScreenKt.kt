/*
 * Holds composable lambdas for the invoice preview screen. One renders a full sample invoice with
 * hasInjury set. The others call the single-warning helper with its default and with false, and
 * the multiple-warning helper with false and true.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

internal object ComposableSingletonsDigitalInvoicePreviewScreenKt {
	/**
	 * Check-in at 06:00 and check-out at 14:00 on the same day give an eight-hour span, and the
	 * 30-minute break is passed separately. Both trailing callbacks are empty.
	 */
	val lambda1: @Composable () -> Unit = {
		renderScreen(createPreviewInvoiceSample().copy(hasInjury = true), "Jane Doe, CNA", createPreviewShiftSample(), LocalDateTime.of(LocalDate.of(2022, 6, 1), LocalTime.of(6, 0)), LocalDateTime.of(LocalDate.of(2022, 6, 1), LocalTime.of(14, 0)), LocalTime.of(0, 30), { }, { })
	}
	val lambda2: @Composable () -> Unit = { previewGeofencingSingleWarningWithFlag() }
	val lambda3: @Composable () -> Unit = { previewGeofencingSingleWarningWithFlag(false) }
	val lambda4: @Composable () -> Unit = { previewGeofencingMultipleWarningsWithFlag(false) }
	val lambda5: @Composable () -> Unit = { previewGeofencingMultipleWarningsWithFlag(true) }
}
