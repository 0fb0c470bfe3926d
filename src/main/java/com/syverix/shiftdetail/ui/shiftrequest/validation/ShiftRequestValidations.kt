/*
 * Keeps a rate text field in US dollar form: steps move it by a quarter, typed edits are reread as
 * cents, and changed values end in formatRate.
 */
package com.syverix.shiftdetail.ui.shiftrequest.validation

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

object ShiftRequestValidations {
    private const val MAX_DIGITS_LENGTH = 10
    private val rateStepValue = BigDecimal(0.25)
    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        isGroupingUsed = false
    }

    fun adjustRate(currentRate: BigDecimal, increment: Boolean): TextFieldValue {
        val adjustedRate = if (increment) {
            currentRate.add(rateStepValue)
        } else {
            // Decrementing never goes below zero, so 0.10 steps to 0.00 rather than -0.15.
            maxOf(BigDecimal.ZERO, currentRate.subtract(rateStepValue))
        }

        return formatRate(adjustedRate)
    }

    fun normalizeUpdatedRate(current: TextFieldValue, updated: TextFieldValue): TextFieldValue {
        // Selection-only changes keep the user's cursor instead of reformatting.
        if (updated.text == current.text) return updated

        // Digits are read as cents: deleting from "$12.50" leaves "125", which becomes 1.25; at
        // most ten digits are kept.
        val rawDigits = updated.text.replace(Regex("\\D"), "").take(MAX_DIGITS_LENGTH)
        val amount = if (rawDigits.isBlank()) {
            BigDecimal.ZERO
        } else {
            BigDecimal(rawDigits).divide(BigDecimal(100))
        }

        return formatRate(amount)
    }

    fun formatRate(rate: BigDecimal): TextFieldValue {
        val text = currencyFormat.format(rate)
        // Cursor placed at the end of the formatted text
        return TextFieldValue(
            text = text,
            selection = TextRange(text.length),
        )
    }
}
