/*
 * Request body for sending W9 form data; Gson maps each property to its snake_case JSON key
 * through the aliased SerializedName annotation, and ein, the LLC classification and both codes
 * are nullable while the other fields are required.
 */
package com.syverix.credentialing.data.model.w9

import com.google.gson.annotations.SerializedName as c_2

data class PutW9DataRequest(
    @c_2("city")
    val city: String,
    @c_2("ein")
    val ein: String?,
    @c_2("full_name")
    val fullName: String,
    @c_2("signature")
    val signature: Signature,
    @c_2("state")
    val state: String,
    @c_2("street")
    val street: String,
    @c_2("tax_classification")
    val taxClassification: Int,
    @c_2("llc_tax_classification")
    val llcTaxClassification: Int?,
    @c_2("zip")
    val zip: String,
    @c_2("exempt_payee_code")
    val exemptPayeeCode: String?,
    @c_2("fatca_code")
    val fatcaCode: String?
)
