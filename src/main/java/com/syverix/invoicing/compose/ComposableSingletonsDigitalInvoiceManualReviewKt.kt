package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable

/**
 * Manual review items, one for each pair of warning flags passed to
 * createPreviewInvoiceWithWarnings, with or without a note.
 */
internal object ComposableSingletonsDigitalInvoiceManualReviewKt {
	val lambda1: @Composable () -> Unit = { signatureInstantPayInfoItem() }
	/**
	 * Flags (true, false), with a filled-in note.
	 */
	val lambda2: @Composable () -> Unit = { geofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(true, false).preview,
															"I worked an extra 30 minutes to provide the necessary care to a patient. Pat Lee, the director, said she would approve it.") }
	val lambda3: @Composable () -> Unit = { geofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(true, true).preview,
															"I worked an extra 30 minutes to provide the necessary care to a patient. Pat Lee, the director, said she would approve it.") }
	/**
	 * The two cases with the first flag false pass an empty note.
	 */
	val lambda4: @Composable () -> Unit = { geofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(false, true).preview,
															"") }
	val lambda5: @Composable () -> Unit = { geofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(false, false).preview,
															"") }
}
