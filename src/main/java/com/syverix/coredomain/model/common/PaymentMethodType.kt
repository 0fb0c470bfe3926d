package com.syverix.coredomain.model.common

/** How the clinician is paid for a shift. */
enum class PaymentMethodType {
    /**
     * Entry names are in PascalCase, unlike WorkRecordType, and are used as written.
     */
    PayCard,
    DirectDeposit,
}
