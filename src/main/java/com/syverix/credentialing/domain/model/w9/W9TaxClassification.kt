package com.syverix.credentialing.domain.model.w9

/**
 * Federal tax classification of a business filer; the form offers the choices in declaration order.
 */
enum class W9TaxClassification {
    /**
     * Inserting or moving a constant changes the form's choice order.
     */
    CCorporation,
    SCorporation,
    Partnership,
    TrustEstate,
    Llc
}
