/*
 * Gson model of a shift payment deduction. The definition holds its name, type and amount, and the
 * amount is read as BigDecimal so Gson keeps the exact decimal.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ShiftPaymentDeductionDto(
    @SerializedName("definition") val definition: ShiftPaymentDeductionDefinitionDto? = null,
)

data class ShiftPaymentDeductionDefinitionDto(
    @SerializedName("amount") val amount: BigDecimal? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
)
