/*
 * Holds only the paycard card_id of a shift payment, as a string.
 */
package com.syverix.coredata.model.shift

import com.google.gson.annotations.SerializedName

data class ShiftPaymentPaycardAccountDto(
    @SerializedName("card_id") val cardId: String? = null
)
