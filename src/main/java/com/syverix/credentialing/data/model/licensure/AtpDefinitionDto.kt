/*
 * Holds an optional known status and an optional list of jurisdiction and license-number pairs.
 */
package com.syverix.credentialing.data.model.licensure

import com.google.gson.annotations.SerializedName as c_2

data class AtpDefinitionDto
    (
    @c_2("known_status") val knownStatus: String?,
    @c_2("multi_state") val multiState: List<MultiStateDto>?
)
