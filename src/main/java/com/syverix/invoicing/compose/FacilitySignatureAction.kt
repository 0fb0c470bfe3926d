/*
 * Turns an event sink and a preview invoice into a no-argument callback.
 */
package com.syverix.invoicing.compose

import com.syverix.invoicing.DigitalInvoiceContract

private class FacilitySignatureAction(private val push: (DigitalInvoiceContract.Event) -> Unit, private val invoice: DigitalInvoiceContract.State.PreviewInvoice) : () -> Unit {
    override fun invoke() {
        // Only the invoice id is sent, and it is read when the callback runs.
        push(DigitalInvoiceContract.Event.OnFacilitySignatureScreen(invoice.invoiceId))
    }

}
