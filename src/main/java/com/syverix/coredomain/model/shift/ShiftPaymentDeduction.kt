/*
 * Holds a named, typed shift payment deduction, with the amount as an exact BigDecimal.
 */
package com.syverix.coredomain.model.shift

import java.io.Serializable
import java.math.BigDecimal

data class ShiftPaymentDeduction(
    val amount: BigDecimal,
    val name: String,
    val type: String,
) : Serializable
