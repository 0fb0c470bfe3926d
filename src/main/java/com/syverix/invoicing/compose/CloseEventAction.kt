/*
 * Wraps the event sink as a no-argument callback that pushes OnClose on every call.
 */
package com.syverix.invoicing.compose

import com.syverix.invoicing.DigitalInvoiceContract

internal class CloseEventAction(private val push: (DigitalInvoiceContract.Event) -> Unit) :
    () -> Unit {
    override fun invoke() {
        push.invoke(DigitalInvoiceContract.Event.OnClose)
    }

}
