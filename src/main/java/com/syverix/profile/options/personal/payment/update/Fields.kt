package com.syverix.profile.options.personal.payment.update

/**
 * The direct-deposit form's fields, the keys its validators are registered under.
 */
enum class Fields {
    /**
     * The constants are the keys under which the form's errors are looked up.
     */
    AccountNumber,
    RoutingNumber,
    Password,
    SSN,
}
