/*
 * Binds an event sink and a preview invoice into a no-argument callback.
 */
package com.syverix.invoicing.compose

import com.syverix.invoicing.DigitalInvoiceContract

private class ViewStaffSignatureAction(private val push: (DigitalInvoiceContract.Event) -> Unit, private val invoice: DigitalInvoiceContract.State.PreviewInvoice) : () -> Unit {
    override fun invoke() {
        // Passes the id and signature state, both read when the callback runs.
        push(DigitalInvoiceContract.Event.OnViewStaffSignature(invoice.invoiceId, invoice.signatureState))
    }
}
