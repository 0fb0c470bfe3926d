/*
 * Holds one composable lambda that draws the back icon tinted with the theme's primary colour. It
 * passes a null content description, so the icon carries no spoken label.
 */
package com.syverix.invoicing.compose

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.invoicing.R

internal object ComposableSingletonsDigitalInvoiceScreenKt {
	val lambda1: @Composable () -> Unit = {
		Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null, tint = MaterialTheme.colors.primary)
	}
}
