/*
 * Event sink that ignores every event, its invoke marked ExcludeFromJacocoGeneratedReport.
 */
package com.syverix.invoicing.compose

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract

internal object ManualReviewWarningPreviewListener : (DigitalInvoiceContract.Event) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(event: DigitalInvoiceContract.Event) {
        // no-op
    }
}
