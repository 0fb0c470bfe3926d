package com.syverix.coredata.model.shift

import wd.c_2

/**
 * cardId is a nullable string, so an instance can be built without a card.
 */
data class ShiftPaymentPaycardAccountDto(
    @c_2("card_id") val cardId: String? = null
)
