package com.syverix.coredata.model.shift

import java.math.BigDecimal
import wd.c_2

/**
 * rate uses BigDecimal to keep decimal values exact. A missing rate defaults to ZERO, so it cannot
 * be told apart from an explicit 0.
 */
data class ShiftRequestStatusDto(
    @c_2("id") val id: Long = 0,
    @c_2("rate") val rate: BigDecimal = BigDecimal.ZERO,
    @c_2("status") val status: String? = null
)
