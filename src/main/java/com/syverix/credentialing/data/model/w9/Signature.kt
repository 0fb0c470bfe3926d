/*
 * Nested signature object for the W9 request, holding only signature_text.
 */
package com.syverix.credentialing.data.model.w9

import com.google.gson.annotations.SerializedName as c_2

data class Signature(
    @c_2("signature_text")
    val signatureText: String
)
