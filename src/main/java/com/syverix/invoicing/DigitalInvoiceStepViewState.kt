package com.syverix.invoicing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Texts of one wizard step: its title, description, the tip under the shift and the button.
 */
data class DigitalInvoiceStepViewState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val infoText: Int,
    @DrawableRes val infoIcon: Int,
    @StringRes val primaryButtonText: Int = R.string.continue_action,
) {
    companion object {
        /**
         * Four positional texts; the button keeps its default, continue_action.
         */
        val OptionalNote = DigitalInvoiceStepViewState(
            R.string.optional_note_title,
            R.string.optional_note_desc,
            R.string.digital_invoice_tip_chose_location,
            R.drawable.ic_place_outline,
        )
    }
}
