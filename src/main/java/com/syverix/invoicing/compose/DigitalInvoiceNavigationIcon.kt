/*
 * Holds the event sink and, when invoke runs inside a composition, draws DigitalInvoiceBackButton
 * wired to that sink.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable
import com.syverix.invoicing.DigitalInvoiceContract

internal class DigitalInvoiceNavigationIcon(
    private val push: (DigitalInvoiceContract.Event) -> Unit,
) {
    @Composable
    fun invoke() {
        DigitalInvoiceBackButton(push)
    }
}
