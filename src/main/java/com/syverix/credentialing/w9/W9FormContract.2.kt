package com.syverix.credentialing.w9

import com.syverix.credentialing.domain.model.w9.W9Data

/**
 * Blank starting value for the form: text fields are empty strings and every optional field is
 * null.
 */
val W9DataEmpty = W9Data(
    businessName = "",
    individualName = "",
    businessType = null,
    ssnNumber = "",
    ctnNumber = null,
    ein = null,
    address1 = null,
    address2 = null,
    city = null,
    state = null,
    zip = null,
    revisionDate = null
)
