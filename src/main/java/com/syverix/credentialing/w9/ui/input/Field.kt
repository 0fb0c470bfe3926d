package com.syverix.credentialing.w9.ui.input

/**
 * The form fields of the W-9 exemptions step, the keys their rules and errors are registered
 * under in the form scope.
 */
enum class Field {
    /**
     * A field's rules and its error are found by this one constant, so both must be registered
     * under it.
     */
    PAYEE_EXEMPT_CODE,
    FATCA_EXEMPTION_CODE,
}
