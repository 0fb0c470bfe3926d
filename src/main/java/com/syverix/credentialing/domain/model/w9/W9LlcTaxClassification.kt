package com.syverix.credentialing.domain.model.w9

/**
 * How an LLC is taxed.
 */
enum class W9LlcTaxClassification {
    /**
     * Same names as the first three W9TaxClassification constants.
     */
    CCorporation,
    SCorporation,
    Partnership
}
