/*
 * Inputs a licensure validation needs, as spelled in JSON; only licenseNumber is renamed, to
 * "license_number".
 */
package com.syverix.credentialing.data.model.licensure

import com.google.gson.annotations.SerializedName

enum class RequiredValidationDataInputDto {
    dob,
    street,
    city,
    state,
    zip,
    @SerializedName("license_number") licenseNumber,
    ssn,
    jurisdiction_atp
}
