/*
 * Holds a shift request's id, rate and optional status, defaulting to zero, zero and null.
 */
package com.syverix.coredomain.model.shift

import java.io.Serializable
import java.math.BigDecimal

data class ShiftRequestStatus(
    val id: Long = 0L,
    val rate: BigDecimal = BigDecimal.ZERO,
    val status: String? = null,
) : Serializable
