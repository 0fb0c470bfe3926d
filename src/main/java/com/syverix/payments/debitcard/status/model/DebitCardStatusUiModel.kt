/*
 * Fixed icon and text resources for the status screen, one entry per review state;
 * DebitCardStatusViewModel picks the entry that matches the loaded Status.
 */
package com.syverix.payments.debitcard.status.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syverix.payments.R

/**
 * What the debit-card status screen shows for each review state; buttonTextRes is null where the
 * provider has nothing to do.
 */
enum class DebitCardStatusUiModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonTextRes: Int?,
) {
    /**
     * No button text, and while the card is in review the view model ignores button clicks anyway.
     */
    REVIEW(R.drawable.ic_calendar_clock, R.string.debit_card_status_review_title, R.string.debit_card_status_review_description, null),
    /**
     * Pressing the button in this state makes the card the payment method and closes the screen.
     */
    SUCCESS(R.drawable.ic_check_circle, R.string.debit_card_status_success_title, R.string.debit_card_status_success_description, R.string.continue_action),
    ACTION_REQUIRED(R.drawable.ic_error, R.string.debit_card_status_action_required_title, R.string.debit_card_status_action_required_description, R.string.debit_card_status_action_required_button),
    TIMEOUT(R.drawable.hourglass_error_state, R.string.debit_card_status_timeout_title, R.string.debit_card_status_timeout_description, R.string.debit_card_status_timeout_button),
    ;
}
