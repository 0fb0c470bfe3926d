/*
 * Links one jurisdiction to one license number; AtpDefinitionDto holds a list of these.
 */
package com.syverix.credentialing.data.model.licensure

import com.google.gson.annotations.SerializedName as c_2

data class MultiStateDto (
    @c_2("jurisdiction") val jurisdiction: String,
    @c_2("license_number") val licenseNumber: String
)
