/*
 * Pairs a name with a url, both required strings.
 */
package com.syverix.credentialing.data.model.licensure

import com.google.gson.annotations.SerializedName as c_2

data class LookupDefinitionDto
    (
    @c_2("name") val name: String,
    @c_2("url") val url: String
)
