/*
 * Holds three composable lambdas. Each makes the same argument-free call to the what's-new digital
 * invoicing screen.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWhatIsNewDigitalInvoicingScreenKt {
	val lambda1: @Composable () -> Unit = { WhatIsNewDigitalInvoicingScreen() }
	val lambda2: @Composable () -> Unit = { WhatIsNewDigitalInvoicingScreen() }
	val lambda3: @Composable () -> Unit = { WhatIsNewDigitalInvoicingScreen() }
}
