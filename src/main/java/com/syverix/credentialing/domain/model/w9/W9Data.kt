/*
 * Holds the fields of a W9 form as one immutable value, which
 * MiscCredentialsRepository.submitW9Data takes.
 */
package com.syverix.credentialing.domain.model.w9

import com.syverix.coredomain.model.common.State

/**
 * Only city, street and zip are non-null, and every other field may be null.
 */
data class W9Data(
    val city: String,
    val street: String,
    val unit: String?,
    val zip: String,
    val employerNumber: String?,
    val fullName: String?,
    val state: State?,
    val taxClassification: W9TaxClassification?,
    val llcTaxClassification: W9LlcTaxClassification?,
    val signature: String?,
    val exemptPayeeCode: String?,
    val fatcaCode: String?
)
