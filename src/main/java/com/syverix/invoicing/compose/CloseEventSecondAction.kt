/*
 * Like CloseEventAction, a no-argument callback that pushes OnClose through the given sink on each
 * call.
 */
package com.syverix.invoicing.compose

import com.syverix.invoicing.DigitalInvoiceContract

internal class CloseEventSecondAction(private val push: (DigitalInvoiceContract.Event) -> Unit) :
    () -> Unit {
    override fun invoke() {
        push(DigitalInvoiceContract.Event.OnClose)
    }

}
