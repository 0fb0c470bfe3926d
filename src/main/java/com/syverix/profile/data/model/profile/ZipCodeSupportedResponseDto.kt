package com.syverix.profile.data.model.profile

import com.google.gson.annotations.SerializedName

/** The ZIP-code coverage response: the answer sits under "data". */
data class ZipCodeSupportedResponseDto(
    @SerializedName("data")
    val data: ZipCodeSupportedDto,
)

/**
 * There is no default and the field is a JVM primitive, so a missing is_supported reads as false.
 */
data class ZipCodeSupportedDto(
    @SerializedName("is_supported")
    val isSupported: Boolean,
)
