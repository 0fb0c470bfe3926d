/*
 * Wraps the event sink as a no-argument callback that pushes OnBack on every call.
 */
package com.syverix.invoicing.compose

import com.syverix.invoicing.DigitalInvoiceContract

internal class BackEventAction(private val push: (DigitalInvoiceContract.Event) -> Unit) :
    () -> Unit {
    override fun invoke() {
        push(DigitalInvoiceContract.Event.OnBack)
    }
}
