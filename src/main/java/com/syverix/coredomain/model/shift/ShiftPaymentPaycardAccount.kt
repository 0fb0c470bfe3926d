/*
 * Identifies the paycard for a shift payment by its card ID string.
 */
package com.syverix.coredomain.model.shift

import java.io.Serializable

data class ShiftPaymentPaycardAccount(
    val cardId: String,
) : Serializable
