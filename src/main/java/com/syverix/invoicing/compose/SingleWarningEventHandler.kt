package com.syverix.invoicing.compose

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport
import com.syverix.invoicing.DigitalInvoiceContract

/**
 * Private singleton to handle events that have no behavior, for warning rendering testing
 */
private object SingleWarningEventHandler : (DigitalInvoiceContract.Event) -> Unit {
    /**
     * Kept out of coverage reports because the handler has no logic; every event is simply
     * dropped.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: DigitalInvoiceContract.Event) {
        // no behavior
    }
}
