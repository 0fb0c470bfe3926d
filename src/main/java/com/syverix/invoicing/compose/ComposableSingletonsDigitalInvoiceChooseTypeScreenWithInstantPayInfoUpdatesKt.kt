/*
 * Holds two shared box-scoped lambdas that draw the instant-pay chooser screen with an empty
 * callback. They differ only in the state they pass.
 */
package com.syverix.invoicing.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.syverix.invoicing.DigitalInvoiceContract

internal object ComposableSingletonsDigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdatesKt {
	val lambda1: @Composable BoxScope.() -> Unit = { DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdates(DigitalInvoiceContract.State.ChooseInvoiceType()) { } }
	/**
	 * Only isInstantPayAvailable is overridden here. Every other ChooseInvoiceType field keeps its
	 * default, as in lambda1.
	 */
	val lambda2: @Composable BoxScope.() -> Unit = { DigitalInvoiceChooseTypeScreenWithInstantPayInfoUpdates(DigitalInvoiceContract.State.ChooseInvoiceType(isInstantPayAvailable = true)) { } }
}
