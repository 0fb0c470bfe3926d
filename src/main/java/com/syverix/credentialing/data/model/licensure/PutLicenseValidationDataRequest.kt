/*
 * Wraps one licensure type, the user license ids it applies to, and a single
 * PutLicenseValidationData shared by all of them.
 */
package com.syverix.credentialing.data.model.licensure

import com.google.gson.annotations.SerializedName as c_2

data class PutLicenseValidationDataRequest(
    @c_2("licensure_type") val licensureType: LicensureTypeDto,
    @c_2("user_license_ids") val userLicenseIds: List<String>,
    @c_2("validation_data") val validationData: PutLicenseValidationData
)
