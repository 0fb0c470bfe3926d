/*
 * Holds one composable lambda that shows the estimated-fees component with a fixed fee, the sample
 * fee list and an expansion flag owned by the lambda.
 */
package com.syverix.invoicing.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

internal object ComposableSingletonsDigitalInvoiceEstimatedFeesKt {
	/**
	 * The flag starts as false. Because it is remembered, it keeps its value across recompositions
	 * of this lambda.
	 */
	val lambda1: @Composable () -> Unit = {
		val isExpanded = remember { mutableStateOf(false)
		}
		DigitalInvoiceEstimatedFees(
			fee = 235,
			fees = getSampleFees(),
			isExpandedState = isExpanded
		)
	}
}
