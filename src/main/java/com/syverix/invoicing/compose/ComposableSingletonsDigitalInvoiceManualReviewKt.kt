/*
 * Holds composable lambdas for the manual-review items. One draws the instant-pay signature info
 * item. The others draw the geofencing review item from invoices built by
 * createPreviewInvoiceWithWarnings, together with a note text.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDigitalInvoiceManualReviewKt {
	val lambda1: @Composable () -> Unit = { SignatureInstantPayInfoItem() }
	/**
	 * Lambdas two to five cover all four combinations of the two boolean flags. The two with the
	 * first flag true pass a written note, and the two with it false pass an empty string.
	 */
	val lambda2: @Composable () -> Unit = { GeofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(true, false).preview,
															"I worked an extra 30 minutes to provide the necessary care to a patient. Pat Lee, the director, said she would approve it.") }
	val lambda3: @Composable () -> Unit = { GeofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(true, true).preview,
															"I worked an extra 30 minutes to provide the necessary care to a patient. Pat Lee, the director, said she would approve it.") }
	val lambda4: @Composable () -> Unit = { GeofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(false, true).preview,
															"") }
	val lambda5: @Composable () -> Unit = { GeofencingManualReviewItem(
															createPreviewInvoiceWithWarnings(false, false).preview,
															"") }
}
