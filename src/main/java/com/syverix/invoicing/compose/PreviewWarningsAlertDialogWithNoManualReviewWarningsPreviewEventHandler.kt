/*
 * Supplies a preview event handler that ignores every event.
 */
package com.syverix.invoicing.compose

import com.syverix.invoicing.DigitalInvoiceContract

private object PreviewWarningsAlertDialogWithNoManualReviewWarningsPreviewEventHandler : (DigitalInvoiceContract.Event) -> Unit by {}
