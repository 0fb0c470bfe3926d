/*
 * Request body carrying a single state id, serialized under the key state_id.
 */
package com.syverix.credentialing.data.model.userstates

import com.google.gson.annotations.SerializedName as c_2

internal data class UpdateStateRequestDto(
    @c_2("state_id")
    val stateId: Int
)
