/*
 * Holds one shared box-scoped composable lambda that draws the invoice-type chooser screen with an
 * empty callback.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDigitalInvoiceChooseTypeScreenKt {
	val lambda1: @Composable BoxScope.() -> Unit = { DigitalInvoiceChooseTypeScreen { } }
}
