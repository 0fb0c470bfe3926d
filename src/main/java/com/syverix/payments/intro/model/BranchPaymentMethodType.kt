package com.syverix.payments.intro.model

/** The kind of Branch payment method a flow sets up. */
enum class BranchPaymentMethodType {
    /**
     * Adding a value makes every exhaustive when over this type fail to compile.
     */
    SHIFTKEY_WALLET,
    DEBIT_CARD,
    DIRECT_DEPOSIT,
}
