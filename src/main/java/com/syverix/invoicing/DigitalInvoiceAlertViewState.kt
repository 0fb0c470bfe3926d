package com.syverix.invoicing

import androidx.annotation.StringRes
import com.syverix.uiToolkit.dialog.CtaButton

/**
 * An alert of the wizard: texts given directly or as resources (message formatted with
 * [messageArgs]), its buttons and an optional secondary (dismiss) button.
 */
data class DigitalInvoiceAlertViewState(
    val title: String? = null,
    @StringRes val titleResId: Int,
    val message: String? = null,
    @StringRes val messageResId: Int,
    val messageArgs: List<Any>? = null,
    @StringRes val secondaryButtonResId: Int? = null,
    val buttons: List<CtaButton> = emptyList(),
    val onDismiss: () -> Unit,
)
